// Stand-in for the ADF script debugger's StackModel (part of the host's script engine): one stack frame.
package oracle.jbo.script.debug.client.model.json;

public class StackModel {
  private final String attrName;
  private final String className;
  private final int lineNum;
  private final String name;
  private final String type;
  private final String ownerName;
  private final String shortOwnerName;

  public StackModel(String attrName, String className, int lineNum, String name, String type,
                    String ownerName, String shortOwnerName) {
    this.attrName = attrName;
    this.className = className;
    this.lineNum = lineNum;
    this.name = name;
    this.type = type;
    this.ownerName = ownerName;
    this.shortOwnerName = shortOwnerName;
  }

  public String getAttrName() {
    return attrName;
  }

  public String getClassName() {
    return className;
  }

  public int getLineNum() {
    return lineNum;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public String getShortOwnerName() {
    return shortOwnerName;
  }
}
