// Stand-in for ADF BC's oracle.jbo.server.ProgrammaticViewRowImpl: a row that reads its attributes
// from a data object (a Map by key, a bean by its getters).
package oracle.jbo.server;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.JboException;

public class ProgrammaticViewRowImpl extends ViewRowImpl {

  /** The data object of a new row, made from the values set before it was inserted. */
  protected Object createRowData(HashMap attrNameValueMap) {
    return new HashMap<String, Object>(attrNameValueMap);
  }

  public Object convertToSourceType(ViewAttributeDefImpl attrDef, String sourceType, Object val) {
    return AttributeDefImpl.convert(AttributeDefImpl.loadType(sourceType), val);
  }

  /**
   * Converts only to String, Boolean, Integer, Long and Double and throws JboException for any
   * other target, such as BigDecimal, which ADF's own conversion supports.
   */
  public Object convertToAttributeType(ViewAttributeDefImpl attrDef, Class javaTypeClass, Object val) {
    return AttributeDefImpl.convert(javaTypeClass, val);
  }

  void fetch(Object data, EntityDefImpl entityDef, DBTransaction transaction) {
    dataProvider = data;
    Object[] entityValues = entityDef == null ? null : new Object[entityDef.getAttributes().size()];
    for (ViewAttributeDefImpl attribute : viewObject.getViewAttributeDefs()) {
      if (!attribute.isAccessor()) {
        int index = attribute.getIndex();
        values[index] = convertToAttributeType(attribute, attribute.getJavaType(), read(data, attribute.getName()));
        if (attribute.getEntityAttributeIndex() >= 0) {
          entityValues[attribute.getEntityAttributeIndex()] = values[index];
        }
      }
    }
    if (entityDef != null) {
      entity = entityDef.fetched(transaction, entityValues);
    }
  }

  private static Object read(Object data, String name) {
    if (data instanceof Map) {
      return ((Map)data).get(name);
    }
    String property = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (Method method : data.getClass().getMethods()) {
      if (method.getParameterCount() == 0
          && (method.getName().equals("get" + property) || method.getName().equals("is" + property))) {
        try {
          return method.invoke(data);
        } catch (ReflectiveOperationException ex) {
          throw new JboException(ex);
        }
      }
    }
    return null;
  }
}
