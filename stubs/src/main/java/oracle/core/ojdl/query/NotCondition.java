// Stand-in for Oracle Diagnostic Logging's NotCondition: the condition does not hold.
package oracle.core.ojdl.query;

import oracle.core.ojdl.LogMessage;

public class NotCondition implements Condition {
  private final Condition condition;

  public NotCondition(Condition condition) {
    this.condition = condition;
  }

  public boolean matches(LogMessage message) {
    return !condition.matches(message);
  }
}
