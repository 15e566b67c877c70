// Stand-in for ADF BC's oracle.jbo.server.ViewRowSetImpl: the rows of one execution of a view object.
package oracle.jbo.server;

import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class ViewRowSetImpl implements RowIterator {
  private final ProgrammaticViewObjectImpl viewObject;
  private final Object masterData;
  private List<Row> rows;
  private int next;

  ViewRowSetImpl(ProgrammaticViewObjectImpl viewObject, Object masterData) {
    this.viewObject = viewObject;
    this.masterData = masterData;
  }

  public boolean isExecuted() {
    return rows != null;
  }

  public void execute(boolean force, boolean notify, Row[] masterRows) {
    rows = viewObject.fetch(masterData);
    next = 0;
  }

  public int getRowCount() {
    executeIfNeeded();
    return rows.size();
  }

  /** The view object's count of the hits of this row set's query. */
  public long getEstimatedRowCount() {
    return viewObject.getQueryHitCount(this);
  }

  public boolean hasNext() {
    executeIfNeeded();
    return next < rows.size();
  }

  public Row next() {
    executeIfNeeded();
    // Past the last row this stub throws IndexOutOfBoundsException, unlike ADF, which returns
    // null.
    return rows.get(next++);
  }

  Row getCurrentRow() {
    return next == 0 ? null : rows.get(next - 1);
  }

  private void executeIfNeeded() {
    if (!isExecuted()) {
      execute(false, false, null);
    }
  }
}
