// Stand-in for the ADF script debugger's VariablesModel (part of the host's script engine): a variable
// and its children. Its identity hash code is the variable's id.
package oracle.jbo.script.debug.client.model.json;

import java.util.ArrayList;
import java.util.List;

public class VariablesModel {
  private final String name;
  private final String type;
  private final String shortType;
  private final String value;
  private final List<VariablesModel> children = new ArrayList<VariablesModel>();

  public VariablesModel(String name, String type, String shortType, String value) {
    this.name = name;
    this.type = type;
    this.shortType = shortType;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getShortType() {
    return shortType;
  }

  public String getValue() {
    return value;
  }

  public List<VariablesModel> getChildren() {
    return children;
  }
}
