// Stand-in for Oracle Diagnostic Logging's oracle.core.ojdl.LogMessage: one message of an ODL log,
// its fields by ODL field name and its supplemental attributes.
package oracle.core.ojdl;

import java.util.Map;

public class LogMessage {
  private final long timestamp;
  private final Map<String, String> fields;
  private final Map<String, String> supplAttributes;

  public LogMessage(long timestamp, Map<String, String> fields, Map<String, String> supplAttributes) {
    this.timestamp = timestamp;
    this.fields = fields;
    this.supplAttributes = supplAttributes;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getModuleId() {
    return fields.get("MODULE_ID");
  }

  public String getUserId() {
    return fields.get("USER_ID");
  }

  public String getMessageText() {
    return fields.get("MSG_TEXT");
  }

  public String getSupplDetail() {
    return fields.get("SUPPL_DETAIL");
  }

  public String getMessageType() {
    return fields.get("MSG_TYPE");
  }

  public ExecContextId getExecContextId() {
    String uniqueId = fields.get("EXEC_CONTEXT_UNIQUE_ID");
    return uniqueId == null ? null : new ExecContextId(uniqueId, fields.get("EXEC_CONTEXT_RID"));
  }

  /** A field such as MODULE_ID, USER_ID, THREAD_ID or MSG_TEXT; null if the message has none. */
  public String getField(String name) {
    return fields.get(name);
  }

  public String getSupplAttribute(String name) {
    return supplAttributes.get(name);
  }
}
