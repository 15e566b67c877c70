// Stand-in for ADF BC's variable manager: the values of a view object's declared variables.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.JboException;

import org.w3c.dom.Element;

public class VariableValueManager {
  private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
  private final Map<String, Object> values = new HashMap<String, Object>();

  VariableValueManager(Iterable<Element> variables) {
    for (Element variable : variables) {
      types.put(variable.getAttribute("Name"), AttributeDefImpl.loadType(variable.getAttribute("Type")));
    }
  }

  public Object getVariableValue(String name) {
    typeOf(name);
    return values.get(name);
  }

  public void setVariableValue(String name, Object value) {
    values.put(name, AttributeDefImpl.convert(typeOf(name), value));
  }

  private Class<?> typeOf(String name) {
    if (!types.containsKey(name)) {
      throw new JboException("No variable " + name);
    }
    return types.get(name);
  }
}
