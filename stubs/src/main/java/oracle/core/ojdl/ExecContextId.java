// Stand-in for Oracle Diagnostic Logging's execution context id: an ECID and its relationship id.
package oracle.core.ojdl;

public class ExecContextId {
  private final String uniqueId;
  private final String rid;

  public ExecContextId(String uniqueId, String rid) {
    this.uniqueId = uniqueId;
    this.rid = rid;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public String getRID() {
    return rid;
  }
}
