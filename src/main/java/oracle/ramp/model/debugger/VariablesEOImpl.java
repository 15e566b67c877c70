/*
 * Defines a programmatic entity for one debugger variable, identified by a debug session id and a
 * variable id. A nested enum fixes each attribute's position, and the public int constants expose
 * those positions. The lock, rollback and commit hooks hand off directly to the base class. Static
 * helpers build the two-part primary key and look up the entity definition by its full name.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.ProgrammaticEntityImpl;
import oracle.jbo.server.SparseArray;

public class VariablesEOImpl extends ProgrammaticEntityImpl  {

  protected HashMap<String, Object> postDataProvider(int operationType, ArrayList retAttrNames) {
    switch (operationType) {
    case 1:
      // TODO: insert entity data into custom data sink.
      System.out.println("Insert entity data into custom data sink.");
      return null;
    case 2:
      // TODO: update modified entity data in custom data sink.
      System.out.println("Update modified entity data into custom data sink.");
      return null;
    case 3:
      // TODO: delete entity from custom data sink.
      System.out.println("Delete entity from custom data sink.");
      break;         
    default :
    }
    return null;
  }
  
  protected List<SparseArray> getRowFromDataSource(HashMap<String, Object> origPrimaryKeyMap) {
    // TODO: fetch entity data from custom data source.
    return null;
  }
  
  /**
   * Key values go in as session id then variable id, the same order as the first two attributes.
   * VariablesImpl.retrieveDataByKey reads index 0 as a String and index 1 as an Integer, so
   * swapping them would make its casts fail.
   */
  public static Key createPrimaryKey(String debugSessionId, Integer variableId) {
    return new Key(new Object[] { debugSessionId, variableId });
  }

  /**
   * Looks up the entity definition registered under this fully qualified name. The method is
   * synchronized, so concurrent callers enter the lookup one at a time.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    return EntityDefImpl.findDefObject("oracle.ramp.model.debugger.VariablesEO");
  }

  protected void lockDataProvider(boolean isTransParent) {
      super.lockDataProvider(isTransParent);
  }  

  public void rollbackDataProvider() {
      super.rollbackDataProvider();
  }

  public void commitDataProvider(CommitActionType commitActionType) {
      super.commitDataProvider(commitActionType);
  }  

  /**
   * Each attribute's index is firstIndex plus its ordinal, so the declaration order is the
   * attribute order. Reordering or inserting constants shifts every index constant below. For
   * example, name is the fourth constant, so NAME is 0 + 3 = 3.
   */
  protected enum AttributesEnum {
    debugSessionId, 
    variableId, 
    parentVariableId, 
    name, 
    value, 
    type, 
    shortType, 
    hasChildren, 
    DebugState, 
    Parents, 
    Variables, 
    parents;
    /**
     * Caches the array from values(), because values() returns a fresh copy on every call. The
     * cache is filled on first use.
     */
    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

    protected int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    protected static final int firstIndex() {
      return firstIndex;
    }

    /**
     * With firstIndex 0 and the 12 constants declared above, count() returns 12. That total
     * includes the lowercase parents constant, which has no int constant of its own.
     */
    protected static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    protected static final AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These are evaluated once, at class initialisation, from the enum ordinals. For example,
   * DEBUGSESSIONID = 0 and VARIABLES = 10.
   */
  public static final int DEBUGSESSIONID = AttributesEnum.debugSessionId.index();
  public static final int VARIABLEID = AttributesEnum.variableId.index();
  public static final int PARENTVARIABLEID = AttributesEnum.parentVariableId.index();
  public static final int NAME = AttributesEnum.name.index();
  public static final int VALUE = AttributesEnum.value.index();
  public static final int TYPE = AttributesEnum.type.index();
  public static final int SHORTTYPE = AttributesEnum.shortType.index();
  public static final int HASCHILDREN = AttributesEnum.hasChildren.index();
  public static final int DEBUGSTATE = AttributesEnum.DebugState.index();
  public static final int PARENTS = AttributesEnum.Parents.index();
  public static final int VARIABLES = AttributesEnum.Variables.index();
}
