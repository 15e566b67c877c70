package oracle.ramp.model;

import oracle.jbo.Row;
import oracle.jbo.server.ProgrammaticViewObjectImpl;
import oracle.jbo.server.ViewRowSetImpl;

public abstract class BaseProgrammaticViewObjectImpl 
                extends ProgrammaticViewObjectImpl {
  /**
   * Returns the number of hits for the query represented by viewRowSet.
   * @param viewRowSet
   * @param masterRows
   * @return queryHitCount
   */
  public final long getQueryHitCount(final ViewRowSetImpl viewRowSet,
                                     final Row[] masterRows) {
    if (!viewRowSet.isExecuted()) {
      viewRowSet.execute(false, false, masterRows);
    }
    return viewRowSet.getRowCount();
  }
  /**
   * Returns a capped query hit count if possible, otherwise the full
   * hit count for the query represented by viewRowSet.
   * Note:  Capping has not been implemented.
   * @param viewRowSet
   * @param masterRows
   * @param hitCountCap
   * @param ceiling
   * @return cappedQueryHitCount
   *
   * @todo : Implement query hit counting cap logic.
   */
  public final long getCappedQueryHitCount(final ViewRowSetImpl viewRowSet,
                                           final Row[] masterRows,
                                           final long hitCountCap,
                                           final long ceiling) {
    return getQueryHitCount(viewRowSet, masterRows);
  }
  /**
   * Returns the number of hits for the query represented by viewRowSet.
   * @param viewRowSet
   * @return queryHitCount
   */
  public final long getQueryHitCount(final ViewRowSetImpl viewRowSet) {
    return getQueryHitCount(viewRowSet,null);
  }
}
