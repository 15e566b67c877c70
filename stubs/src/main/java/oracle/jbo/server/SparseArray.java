// Stand-in for ADF BC's oracle.jbo.server.SparseArray: an entity's attribute values by index.
package oracle.jbo.server;

public class SparseArray {
  private final Object[] values;

  public SparseArray(int size) {
    values = new Object[size];
  }

  public void set(int index, Object value) {
    values[index] = value;
  }

  public Object get(int index) {
    return values[index];
  }
}
