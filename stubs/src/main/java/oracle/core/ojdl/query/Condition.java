// Stand-in for Oracle Diagnostic Logging's oracle.core.ojdl.query.Condition: a test of a log message.
package oracle.core.ojdl.query;

import oracle.core.ojdl.LogMessage;

public interface Condition {
  boolean matches(LogMessage message);
}
