/*
 * A mutable bean for one variable of a debug session, linked by id to its parent through
 * parentVariableId and holding a list of child beans. The id fields and hasChildren are ints that
 * read as 0 until set. hasChildren is stored as given and is not derived from the children list.
 */
package oracle.ramp.model.debugger.model;

import java.util.ArrayList;
import java.util.List;

public class VariablesItemModel {
  private String debugSessionId;
  private int variableId;
  private int parentVariableId;
  private String name;
  private String value;
  private String type;
  private String shortType;
  private int hasChildren;
  /**
   * Every instance starts with an empty list, and no member replaces it, so it is never null;
   * getChildren returns this list itself, so adding to the returned list changes the bean exactly
   * as addChild does.
   */
  private List<VariablesItemModel> children = new ArrayList<VariablesItemModel>();

  public void setDebugSessionId(String debugSessionId) {
    this.debugSessionId = debugSessionId;
  }

  public String getDebugSessionId() {
    return debugSessionId;
  }

  public void setVariableId(int variableId) {
    this.variableId = variableId;
  }

  public int getVariableId() {
    return variableId;
  }

  public void setParentVariableId(int parentVariableId) {
    this.parentVariableId = parentVariableId;
  }

  public int getParentVariableId() {
    return parentVariableId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setShortType(String shortType) {
    this.shortType = shortType;
  }

  public String getShortType() {
    return shortType;
  }

  public void setHasChildren(int hasChildren) {
    this.hasChildren = hasChildren;
  }

  public int getHasChildren() {
    return hasChildren;
  }

  public void addChild(VariablesItemModel child) {
    children.add(child);
  }

  public List<VariablesItemModel> getChildren() {
    return children;
  }
}
