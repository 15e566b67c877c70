// Stand-in for ADF BC's oracle.jbo.ViewCriteriaItem: an operator and its values for one attribute.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

public class ViewCriteriaItem {
  private final ViewCriteriaRow row;
  private AttributeDef attributeDef;
  private String operator = "=";
  private final List<Object> values = new ArrayList<Object>();

  ViewCriteriaItem(ViewCriteriaRow row, AttributeDef attributeDef) {
    this.row = row;
    this.attributeDef = attributeDef;
  }

  public AttributeDef getAttributeDef() {
    return attributeDef;
  }

  public String getOperator() {
    return operator;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public Object getValue() {
    return getValue(0);
  }

  public Object getValue(int index) {
    return index < values.size() ? values.get(index) : null;
  }

  public int getValueCardinality() {
    return values.size();
  }

  void setValue(Object value) {
    values.clear();
    values.add(value);
  }

  /** Moves this item, with its operator and values, onto the attribute of that name. */
  public void setNameAndPut(String name) {
    String oldName = attributeDef.getName();
    attributeDef = row.findAttributeDef(name);
    row.put(oldName, name, this);
  }
}
