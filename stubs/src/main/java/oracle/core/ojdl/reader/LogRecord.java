// Stand-in for Oracle Diagnostic Logging's oracle.core.ojdl.reader.LogRecord: a record read from a log.
package oracle.core.ojdl.reader;

import oracle.core.ojdl.LogMessage;

public class LogRecord {
  private final LogMessage message;

  public LogRecord(LogMessage message) {
    this.message = message;
  }

  public LogMessage toLogMessage() {
    return message;
  }
}
