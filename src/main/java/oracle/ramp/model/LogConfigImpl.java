package oracle.ramp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.ProgrammaticEntityImpl;
import oracle.jbo.server.SparseArray;
import oracle.jbo.server.TransactionEvent;

// ---------------------------------------------------------------------
// ---    LogConfig business components for: oracle.adf.model.script.logging.RESTmodel.LogConfig
// ---------------------------------------------------------------------
public class LogConfigImpl extends ProgrammaticEntityImpl {
  /**
   * Attribute indices come from declaration order, so reordering these constants changes USERID,
   * LOGGER and LEVEL and the slots used in the row arrays.
   */
  protected enum AttributesEnum {
    UserId, Logger, Level;
    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

    protected int index() {
      return firstIndex() + ordinal();
    }

    protected static final int firstIndex() {
      return firstIndex;
    }

    protected static int count() {
      return (firstIndex() + staticValues().length);
    }

    /**
     * The values() array is copied once and cached so later calls reuse it.
     */
    protected static final AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * With firstIndex 0 these resolve to 0, 1 and 2, the slots that getRowFromDataSource fills.
   */
  public static final int USERID = AttributesEnum.UserId.index();
  public static final int LOGGER = AttributesEnum.Logger.index();
  public static final int LEVEL = AttributesEnum.Level.index();

  /**This is the default constructor (do not remove).
   */
  public LogConfigImpl() {
  }

  /**Gets the attribute value for UserId using the alias name UserId*
     @return the UserId*/

  public String getUserId() {
    return (String)getAttributeInternal(USERID);
  }

  /**Sets <code>value</code> as attribute value for UserId* using the alias name UserId*
     @param value value to set as the UserId* */

  public void setUserId(String value) {
    setAttributeInternal(USERID, value);
  }

  /**Gets the attribute value for Logger using the alias name Logger*
     @return the Logger*/

  public String getLogger() {
    return (String)getAttributeInternal(LOGGER);
  }

  /**Sets <code>value</code> as attribute value for Logger using the alias name Logger*
     @param value value to set as the Logger* */

  public void setLogger(String value) {
    setAttributeInternal(LOGGER, value);
  }

  /**Gets the attribute value for Level using the alias name Level*
     @return the Level*/

  public String getLevel() {
    return (String)getAttributeInternal(LEVEL);
  }

  /**Sets <code>value</code> as attribute value for Level using the alias name Level*
     @param value value to set as the Level* */

  public void setLevel(String value) {
    setAttributeInternal(LEVEL, value);
  }

  /**@param userId
     @param logger
       @return Key
   */

  public static Key createPrimaryKey(String userId, String logger) {
    // Key values are positional: userId first, then logger.
    return new Key(new Object[] { userId, logger });
  }

  /**
       * Handles the data provider operation for this entity.
       * @param operationType the operation type (1 insert, 2 update, 3 delete)
       * @param retAttrNames the attribute names to return
       * @return hashMap (post or definedTxn data)
       */
  protected HashMap<String, Object> postDataProvider(int operationType, ArrayList retAttrNames) {
    HashMap<String, Object> retMap = null;
    // Only an update is served; an operation code other than 1, 2 or 3 falls through and returns
    // null.
    switch (operationType) {
      case 1:
        throw new JboException("Not allowed to POST");
      case 2:
        // An update sets the logging level of the current user.
        retMap = updateUserLoggerLevel();
        break;
      case 3:
        throw new JboException("Not allowed to DELETE");
    }
    return retMap;
  }

  /**
   * Used by findByPrimaryKey
   * @param origPrimaryKeyMap
   * @return List<SparseArray>
   */
  protected List<SparseArray> getRowFromDataSource(HashMap<String, Object> origPrimaryKeyMap) {
    Level level = Level.OFF;
    // The key map is read by attribute name, so the name "UserId" must match the enum constant.
    String userId = (String)origPrimaryKeyMap.get(AttributesEnum.UserId.name());
    // Sized to the three attributes.
    SparseArray data = new SparseArray(AttributesEnum.count());
    try {
      // A row is still built when no UserId is given.
      if (userId != null) {
        level = LogConfigUtil.getUserLoggerLevel(userId);
      }
      data.set(AttributesEnum.UserId.index(), userId);
      // The logger name is always the script logger's, whatever logger the key holds.
      data.set(AttributesEnum.Logger.index(), LogConfigUtil.getLogger().getName());
      data.set(AttributesEnum.Level.index(), LogConfigUtil.getUserLoggerLevel(userId));
    } catch (Exception ex) {
      throw new JboException(ex.getCause());
    }

    // A lookup always yields exactly one row.
    ArrayList<SparseArray> arrayOfRows = new ArrayList(1);
    arrayOfRows.add(data);
    return arrayOfRows;
  }

  private HashMap<String, Object> updateUserLoggerLevel() {
    // Only the changed Level is read. The user comes from the security context, not from the row's
    // UserId, so a user can only change their own level.
    String lvl = getChangedAttributeMap().get("Level").toString();
    // "OFF" is passed on as null, not as Level.OFF; a user with no level set reads back as OFF.
    // Any other text must be a name or number that Level.parse accepts.
    Level level = lvl.equals("OFF") ? null : Level.parse(lvl);
    String userId = LogConfigUtil.getUser();
    LogConfigUtil.setUserLoggerLevel(userId, level);

    HashMap<String, Object> map = new HashMap(1);
    map.put(AttributesEnum.UserId.name(), userId);
    map.put(AttributesEnum.Logger.name(), LogConfigUtil.getLogger().getName());
    // The level returned here is null when OFF was requested.
    map.put(AttributesEnum.Level.name(), level);

    return map;
  }

  protected void lockDataProvider(boolean param) {
    super.lockDataProvider(param);
  }

  public void rollbackDataProvider() {
    super.rollbackDataProvider();
  }

  public void commitDataProvider(ProgrammaticEntityImpl.CommitActionType commitActionType) {
    super.commitDataProvider(commitActionType);
  }

  /**
   * getDefinitionObject - Method for accessing the Definition Object.
   *</p> The Definition Object is returned from here
   */
  public synchronized static EntityDefImpl getDefinitionObject() {
    return EntityDefImpl.findDefObject("oracle.adf.model.script.logging.RESTmodel.LogConfig");
  }

  /**
   * Creates the entity.
   * @param attributeList the attributes to be created
   */
  protected void create(final AttributeList attributeList) {
    super.create(attributeList);
  }

  /**
   * Remove the current entity(row).
   */
  public void remove() {
    super.remove();
  }

  /**
   * Lock the current entity(row).
   */
  public void lock() {
    super.lock();
  }

  /**
   * Performs the DML for the given operation.
   */
  protected void doDML(final int operation, final TransactionEvent e) {
    super.doDML(operation, e);
  }
}
