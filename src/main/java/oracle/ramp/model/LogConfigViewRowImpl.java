package oracle.ramp.model;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.server.ProgrammaticViewRowImpl;
import oracle.jbo.server.ViewAttributeDefImpl;

// ---------------------------------------------------------------------
// ---    LogConfigViewRowImpl:  LogConfigViewRow business components.
// ---------------------------------------------------------------------
public class LogConfigViewRowImpl extends ProgrammaticViewRowImpl {
  protected static enum AttributesEnum {
    UserId,Logger,Level;
    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;
    
    protected int index()
       {
           return firstIndex() + ordinal();
       }
    
       protected static final int firstIndex()
       {
           return firstIndex;
       }
    
       protected static int count()
       {
           return (firstIndex() + staticValues().length);
       }
    
       protected static final AttributesEnum[] staticValues()
       {
           if (vals == null)
           {
               vals = AttributesEnum.values();
           }
           return vals;
       }
  }
  public static final int USERID = AttributesEnum.UserId.index();
  public static final int LOGGER = AttributesEnum.Logger.index();
  public static final int LEVEL = AttributesEnum.Level.index();
 
  public static final int ENTITY_LOGCONFIG = 0;

    public LogConfigImpl getLogConfig()
    {
      return (LogConfigImpl)getEntity(ENTITY_LOGCONFIG);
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
  
  /**This is the default constructor (do not remove).
 */
public LogConfigViewRowImpl() {
}

    protected Object createRowData(HashMap attrNameValueMap) {
        Map<String, Object> map = new HashMap<String, Object>(attrNameValueMap);
        String userId = (String)attrNameValueMap.get(AttributesEnum.UserId.name());
        String logger = (String)attrNameValueMap.get(AttributesEnum.Logger.name());
        String level = (String)attrNameValueMap.get(AttributesEnum.Level.name());
        map.put(AttributesEnum.UserId.name(), userId);
        map.put(AttributesEnum.Logger.name(), logger);
        map.put(AttributesEnum.Level.name(), level);
        return map;
    }

    public Object convertToSourceType(ViewAttributeDefImpl attrDef,
                                      String propertyName, Object val) {
        Object value = super.convertToSourceType(attrDef, propertyName, val);
        return value;
    }

    public Object convertToAttributeType(ViewAttributeDefImpl attrDef,
                                         Class javaTypeClass, Object val) {
        Object value = super.convertToAttributeType(attrDef, javaTypeClass, val);
        return value;
    }
}
