// Stand-in for ADF BC's oracle.jbo.server.TransactionEvent: the commit an entity's DML belongs to.
package oracle.jbo.server;

public class TransactionEvent {
}
