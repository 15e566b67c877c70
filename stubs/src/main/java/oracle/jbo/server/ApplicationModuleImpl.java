// Stand-in for ADF BC's oracle.jbo.server.ApplicationModuleImpl: loads component definitions
// (XML on the class path) and holds the view object instances and the transaction.
package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.jbo.common.NamedObjectImpl;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ApplicationModuleImpl extends NamedObjectImpl implements ApplicationModule {
  private final Map<String, ProgrammaticViewObjectImpl> viewObjects =
    new LinkedHashMap<String, ProgrammaticViewObjectImpl>();
  private final DBTransaction transaction = new DBTransaction();

  /**
   * Takes the definition name and builds every view usage here, unlike ADF, which creates an
   * application module through its no-argument constructor.
   */
  public ApplicationModuleImpl(String definitionName) {
    Element definition = loadDefinition(definitionName);
    setName(definition.getAttribute("Name"));
    for (Element usage : children(definition, "ViewUsage")) {
      String name = usage.getAttribute("Name");
      viewObjects.put(name, createViewObject(name, usage.getAttribute("ViewObjectName")));
    }
  }

  public ViewObject findViewObject(String name) {
    return viewObjects.get(name);
  }

  public DBTransaction getTransaction() {
    return transaction;
  }

  ProgrammaticViewObjectImpl createViewObject(String name, String definitionName) {
    Element definition = loadDefinition(definitionName);
    // Each view object's component class must extend ProgrammaticViewObjectImpl here, else this
    // cast fails.
    ProgrammaticViewObjectImpl viewObject =
      (ProgrammaticViewObjectImpl)newInstance(definition.getAttribute("ComponentClass"));
    viewObject.init(name, definition, this);
    return viewObject;
  }

  static Object newInstance(String className) {
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException ex) {
      throw new JboException(ex);
    }
  }

  /** Reads the definition of a full name such as a.b.C from a/b/C.xml on the class path. */
  static Element loadDefinition(String fullName) {
    String path = fullName.replace('.', '/') + ".xml";
    try (InputStream in = ApplicationModuleImpl.class.getClassLoader().getResourceAsStream(path)) {
      if (in == null) {
        throw new JboException("No definition " + fullName);
      }
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    } catch (JboException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new JboException(ex);
    }
  }

  static List<Element> children(Element parent, String tagName) {
    List<Element> elements = new ArrayList<Element>();
    NodeList nodes = parent.getElementsByTagName(tagName);
    for (int i = 0; i < nodes.getLength(); i++) {
      elements.add((Element)nodes.item(i));
    }
    return elements;
  }
}
