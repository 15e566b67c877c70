// Stand-in for Oracle Diagnostic Logging's LoggingConfigurationDocument: reads a logging.xml
// (<log_handler name=…><property name=… value=…/>) for its handlers' properties.
package oracle.core.ojdl.logging.config;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LoggingConfigurationDocument {
  private final Element root;

  public LoggingConfigurationDocument(InputStream in) throws Exception {
    root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
  }

  /** The properties of the handler of that name, or null if there is no such handler. */
  public Properties getHandlerProperties(String handlerName) {
    NodeList handlers = root.getElementsByTagName("log_handler");
    for (int i = 0; i < handlers.getLength(); i++) {
      Element handler = (Element)handlers.item(i);
      if (handler.getAttribute("name").equals(handlerName)) {
        Properties properties = new Properties();
        NodeList children = handler.getElementsByTagName("property");
        for (int j = 0; j < children.getLength(); j++) {
          Element property = (Element)children.item(j);
          properties.setProperty(property.getAttribute("name"), property.getAttribute("value"));
        }
        return properties;
      }
    }
    return null;
  }
}
