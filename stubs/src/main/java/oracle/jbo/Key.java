// Stand-in for ADF BC's oracle.jbo.Key: the values of a row's key attributes.
package oracle.jbo;

import java.util.Arrays;

public class Key {
  private final Object[] values;

  public Key(Object[] values) {
    this.values = values;
  }

  public Object[] getKeyValues() {
    return values;
  }

  public boolean equals(Object other) {
    return other instanceof Key && Arrays.equals(values, ((Key)other).values);
  }

  public int hashCode() {
    return Arrays.hashCode(values);
  }
}
