// Stand-in for Oracle Diagnostic Logging's TimestampCondition: the message's time lies from one
// time in milliseconds on, or between two.
package oracle.core.ojdl.query;

import oracle.core.ojdl.LogMessage;

public class TimestampCondition implements Condition {
  private final long from;
  private final long to;

  public TimestampCondition(long from) {
    this(from, Long.MAX_VALUE, false);
  }

  /** The log holds one time per message, so a normalized time is that time. */
  public TimestampCondition(long from, long to, boolean normalized) {
    this.from = from;
    this.to = to;
  }

  public boolean matches(LogMessage message) {
    return message.getTimestamp() >= from && message.getTimestamp() <= to;
  }
}
