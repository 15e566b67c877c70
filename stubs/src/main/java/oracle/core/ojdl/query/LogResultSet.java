// Stand-in for Oracle Diagnostic Logging's LogResultSet: the records a query found, in log order.
package oracle.core.ojdl.query;

import java.util.List;

import oracle.core.ojdl.LogMessage;
import oracle.core.ojdl.reader.LogRecord;

public class LogResultSet {
  private final LogRepositoryQuery query;
  private List<LogMessage> messages;
  private int index = -1;

  LogResultSet(LogRepositoryQuery query, List<LogMessage> messages) {
    this.query = query;
    this.messages = messages;
  }

  public boolean next() throws LogQueryException {
    if (messages == null) {
      throw new LogQueryException("The result set is closed");
    }
    return ++index < messages.size();
  }

  public LogRecord getLogRecord() {
    return new LogRecord(messages.get(index));
  }

  public LogRepositoryQuery getLogRepositoryQuery() {
    return query;
  }

  public void close() {
    messages = null;
  }
}
