// Stand-in for ADF BC's oracle.jbo.Transaction: the client view of an application module's transaction.
package oracle.jbo;

public interface Transaction {
  void commit();
}
