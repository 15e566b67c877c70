// Stand-in for ADF BC's oracle.jbo.Row: a view row as the client sees it.
package oracle.jbo;

public interface Row extends AttributeList {
  Object getAttribute(String name);

  void setAttribute(String name, Object value);

  void setAttribute(int index, Object value);

  void remove();
}
