// Stand-in for Oracle Diagnostic Logging's SimpleCondition: compares a field, or a supplemental
// attribute, with a value (operators 1 equals, 2 contains, 3 starts with, 7 matches a regex).
package oracle.core.ojdl.query;

import oracle.core.ojdl.LogMessage;

public class SimpleCondition implements Condition {
  private final String field;
  private final String value;
  private final boolean supplemental;
  private final int operator;

  public SimpleCondition(String field, String value, boolean supplemental, int operator) {
    this.field = field;
    this.value = value;
    this.supplemental = supplemental;
    this.operator = operator;
  }

  public boolean matches(LogMessage message) {
    String actual = supplemental ? message.getSupplAttribute(field) : message.getField(field);
    if (actual == null || value == null) {
      return actual == value;
    }
    switch (operator) {
      case 1:
        return actual.equals(value);
      case 2:
        return actual.contains(value);
      case 3:
        return actual.startsWith(value);
      case 7:
        return actual.matches(value);
      default:
        throw new IllegalArgumentException("Unsupported operator " + operator);
    }
  }
}
