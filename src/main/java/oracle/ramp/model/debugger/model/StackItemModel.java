/*
 * A mutable bean for one stack entry of a debug session, where each setter stores its argument
 * without checks. Every String field stays null until set, and line, an int, reads as 0 until set.
 */
package oracle.ramp.model.debugger.model;

public class StackItemModel {
  private String debugSessionId;
  private String attrName;
  private String className;
  private int line;
  private String name;
  private String type;
  private String ownerName;
  private String shortOwnerName;

  public void setDebugSessionId(String debugSessionId) {
    this.debugSessionId = debugSessionId;
  }

  public String getDebugSessionId() {
    return debugSessionId;
  }

  public void setAttrName(String attrName) {
    this.attrName = attrName;
  }

  public String getAttrName() {
    return attrName;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public String getClassName() {
    return className;
  }

  public void setLine(int line) {
    this.line = line;
  }

  public int getLine() {
    return line;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public void setShortOwnerName(String shortOwnerName) {
    this.shortOwnerName = shortOwnerName;
  }

  public String getShortOwnerName() {
    return shortOwnerName;
  }
}
