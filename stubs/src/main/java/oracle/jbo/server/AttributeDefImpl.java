// Stand-in for ADF BC's oracle.jbo.server.AttributeDefImpl: an attribute's name, Java type and key flag.
package oracle.jbo.server;

import oracle.jbo.JboException;

import org.w3c.dom.Element;

public class AttributeDefImpl {
  private final int index;
  private final String name;
  private final Class<?> javaType;
  private final boolean primaryKey;

  AttributeDefImpl(int index, Element definition) {
    this.index = index;
    this.name = definition.getAttribute("Name");
    this.javaType = definition.hasAttribute("Type") ? loadType(definition.getAttribute("Type")) : null;
    this.primaryKey = "true".equals(definition.getAttribute("PrimaryKey"));
  }

  public String getName() {
    return name;
  }

  public Class<?> getJavaType() {
    return javaType;
  }

  /**
   * getIndex and isPrimaryKey are package-private here, though ADF's AttributeDef declares both
   * public.
   */
  int getIndex() {
    return index;
  }

  boolean isPrimaryKey() {
    return primaryKey;
  }

  Object convert(Object value) {
    return convert(javaType, value);
  }

  static Class<?> loadType(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new JboException(ex);
    }
  }

  /** Converts a value to the type: String by toString, Boolean and Integer as 1/0, numbers by value. */
  static Object convert(Class<?> type, Object value) {
    if (value == null || type == null || type.isInstance(value)) {
      return value;
    }
    if (type == String.class) {
      return value.toString();
    }
    if (value instanceof Boolean) {
      value = ((Boolean)value) ? 1 : 0;
    }
    if (value instanceof Number) {
      Number number = (Number)value;
      if (type == Boolean.class) {
        return number.intValue() != 0;
      } else if (type == Integer.class) {
        return number.intValue();
      } else if (type == Long.class) {
        return number.longValue();
      } else if (type == Double.class) {
        return number.doubleValue();
      }
    }
    throw new JboException("Cannot convert " + value + " to " + type.getName());
  }
}
