/*
 * Supplies rows for a programmatic view object that shows the signed-in user's logger settings.
 * Key lookup and scrollable fetch both read the user name from the ADF security context. They
 * build one map holding that user's UserId, the Level from LogConfigUtil and the logger's name.
 * With no user name they return an empty collection. Range paging is left to the superclass, and a
 * private helper builds sample rows for fixed user ids.
 */
package oracle.ramp.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.server.ProgrammaticViewObjectImpl;

// ---------------------------------------------------------------------
// ---    LogConfigView business components.
// ---------------------------------------------------------------------
public class LogConfigViewImpl extends ProgrammaticViewObjectImpl {

  /**This is the default constructor (do not remove).
     */
  public LogConfigViewImpl() {
  }

  /**
   * Adds nothing of its own and returns whatever the superclass yields for the filter.
   */
  public Collection<Object> getRangePagingData(RangePagingDataFilter filter) {
    Collection<Object> value = super.getRangePagingData(filter);
    return value;
  }

  /**
   * The key and key length are not read, so any lookup resolves to the current user's row or to no
   * row.
   */
  public Collection<Object> retrieveDataByKey(Key key, int keyLength) {
    Collection<Object> data = new ArrayList<Object>(1);
    String userId = ADFContext.getCurrent().getSecurityContext().getUserName();
    // With no signed-in user the collection stays empty, so the view shows no row instead of one
    // with a missing UserId.
    if (userId != null) {
      // Map keys are the row's attribute enum names, so each value is matched to its attribute by
      // name, in UserId, Level, Logger order.
      Map<String, String> map = new LinkedHashMap<String, String>(2);
      map.put(LogConfigViewRowImpl.AttributesEnum.UserId.name(),userId);
      map.put(LogConfigViewRowImpl.AttributesEnum.Level.name(),
                                                        LogConfigUtil.getUserLoggerLevel(userId).toString());
      map.put(LogConfigViewRowImpl.AttributesEnum.Logger.name(),
                                                        LogConfigUtil.getLogger().getName());
      data.add(map);
    }
    return data;
  }

  /**
   * Ignores the filter and yields the same single row as retrieveDataByKey.
   */
  public Collection<Object> getScrollableData(ScrollableDataFilter filter) {
    Collection<Object> data = new ArrayList<Object>(1);
    Map<String, String> map = new LinkedHashMap<String, String>(2);
    String userId = ADFContext.getCurrent().getSecurityContext().getUserName();
    if (userId != null) {
      map.put(LogConfigViewRowImpl.AttributesEnum.UserId.name(),userId);
      map.put(LogConfigViewRowImpl.AttributesEnum.Level.name(),
                                                        LogConfigUtil.getUserLoggerLevel(userId).toString());
      map.put(LogConfigViewRowImpl.AttributesEnum.Logger.name(),
                                                        LogConfigUtil.getLogger().getName());
      data.add(map);
    }
    return data;
  }

  // Convenience to enable testing UserLoggerLevel viewObject.
  private Collection<Object> getUserLoggerLevels() {
    Collection<Object> data = new ArrayList<Object>(1);
    // Builds five rows for anonymous0 through anonymous4, each with a fixed logger name rather
    // than LogConfigUtil's logger.
    for (int i = 0; i < 5; i++) {
      String userId = "anonymous" + i;
      Map<String, String> map = new LinkedHashMap<String, String>(2);
      map.put(LogConfigViewRowImpl.AttributesEnum.UserId.name(),userId);
      map.put(LogConfigViewRowImpl.AttributesEnum.Level.name(),
                                                        LogConfigUtil.getUserLoggerLevel(userId).toString());
      map.put(LogConfigViewRowImpl.AttributesEnum.Logger.name(),
              "oracle.adf.model.log.ApplicationScript");
      data.add(map);
    }
    return data;
  }
}
