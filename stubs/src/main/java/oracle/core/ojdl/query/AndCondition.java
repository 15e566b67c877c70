// Stand-in for Oracle Diagnostic Logging's AndCondition: both conditions hold.
package oracle.core.ojdl.query;

import oracle.core.ojdl.LogMessage;

public class AndCondition implements Condition {
  private final Condition left;
  private final Condition right;

  public AndCondition(Condition left, Condition right) {
    this.left = left;
    this.right = right;
  }

  public boolean matches(LogMessage message) {
    return left.matches(message) && right.matches(message);
  }
}
