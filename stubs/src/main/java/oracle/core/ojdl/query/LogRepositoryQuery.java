// Stand-in for Oracle Diagnostic Logging's LogRepositoryQuery: the records of a repository that
// meet a condition, at most a number of them, the first or the latest.
package oracle.core.ojdl.query;

import java.util.ArrayList;
import java.util.List;

import oracle.core.ojdl.LogMessage;

public class LogRepositoryQuery {
  private final LogRepository repository;
  private Condition condition;
  private int maxRecords = Integer.MAX_VALUE;
  private boolean latest;

  LogRepositoryQuery(LogRepository repository) {
    this.repository = repository;
  }

  public Condition getCondition() {
    return condition;
  }

  public void setCondition(Condition condition) {
    this.condition = condition;
  }

  public void setMaxRecords(int maxRecords, boolean latest) {
    this.maxRecords = maxRecords;
    this.latest = latest;
  }

  public LogResultSet executeQuery() throws LogQueryException {
    List<LogMessage> hits = new ArrayList<LogMessage>();
    for (LogMessage message : repository.readMessages()) {
      if (condition == null || condition.matches(message)) {
        hits.add(message);
      }
    }
    if (hits.size() > maxRecords) {
      hits = latest ? hits.subList(hits.size() - maxRecords, hits.size()) : hits.subList(0, maxRecords);
    }
    return new LogResultSet(this, hits);
  }

  public LogRepository getLogRepository() {
    return repository;
  }

  public void close() {
    condition = null;
  }
}
