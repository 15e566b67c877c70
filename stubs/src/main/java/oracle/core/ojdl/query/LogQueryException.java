// Stand-in for Oracle Diagnostic Logging's LogQueryException: a log cannot be queried.
package oracle.core.ojdl.query;

public class LogQueryException extends Exception {
  public LogQueryException(String message) {
    super(message);
  }

  public LogQueryException(String message, Throwable cause) {
    super(message, cause);
  }
}
