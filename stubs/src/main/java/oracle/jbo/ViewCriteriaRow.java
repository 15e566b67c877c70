// Stand-in for ADF BC's oracle.jbo.ViewCriteriaRow: one criteria item per attribute name.
package oracle.jbo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ViewCriteriaRow {
  private final StructureDef structureDef;
  private final Map<String, ViewCriteriaItem> items = new LinkedHashMap<String, ViewCriteriaItem>();

  ViewCriteriaRow(StructureDef structureDef) {
    this.structureDef = structureDef;
  }

  public StructureDef getStructureDef() {
    return structureDef;
  }

  public ViewCriteriaItem ensureCriteriaItem(String name) {
    ViewCriteriaItem item = items.get(name);
    if (item == null) {
      item = new ViewCriteriaItem(this, findAttributeDef(name));
      items.put(name, item);
    }
    return item;
  }

  /** Sets the value the attribute must equal. */
  public void setAttribute(String name, Object value) {
    ensureCriteriaItem(name).setValue(value);
  }

  /** A snapshot of the items, which may be renamed while it is walked. */
  public Collection<ViewCriteriaItem> getCriteriaItems() {
    return new ArrayList<ViewCriteriaItem>(items.values());
  }

  void put(String oldName, String name, ViewCriteriaItem item) {
    items.remove(oldName);
    items.put(name, item);
  }

  AttributeDef findAttributeDef(String name) {
    for (AttributeDef def : structureDef.getAttributeDefs()) {
      if (def.getName().equals(name)) {
        return def;
      }
    }
    throw new JboException("No attribute " + name);
  }
}
