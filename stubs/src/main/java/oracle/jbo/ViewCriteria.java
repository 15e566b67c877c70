// Stand-in for ADF BC's oracle.jbo.ViewCriteria: the criteria rows applied to a view object.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

public class ViewCriteria {
  public static final int CRITERIA_MODE_QUERY = 1;
  public static final int CRITERIA_MODE_CACHE = 2;

  private final StructureDef structureDef;
  private final List<ViewCriteriaRow> rows = new ArrayList<ViewCriteriaRow>();
  private int next;

  public ViewCriteria(StructureDef structureDef) {
    this.structureDef = structureDef;
  }

  /** Creates a criteria row over the view object's attributes and adds it to these criteria. */
  public ViewCriteriaRow createViewCriteriaRow() {
    ViewCriteriaRow row = new ViewCriteriaRow(structureDef);
    // Unlike ADF, the row needs no insertRow here.
    rows.add(row);
    return row;
  }

  public void reset() {
    next = 0;
  }

  public boolean hasNext() {
    return next < rows.size();
  }

  public ViewCriteriaRow next() {
    return rows.get(next++);
  }
}
