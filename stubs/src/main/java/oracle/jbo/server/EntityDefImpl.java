// Stand-in for ADF BC's oracle.jbo.server.EntityDefImpl: an entity definition, loaded from its XML,
// and the lookup of its entities by primary key.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Key;

import org.w3c.dom.Element;

public class EntityDefImpl {
  private static final Map<String, EntityDefImpl> definitions = new HashMap<String, EntityDefImpl>();

  private final String rowClass;
  private final List<AttributeDefImpl> attributes = new ArrayList<AttributeDefImpl>();

  private EntityDefImpl(Element definition) {
    rowClass = definition.getAttribute("RowClass");
    for (Element attribute : ApplicationModuleImpl.children(definition, "Attribute")) {
      attributes.add(new AttributeDefImpl(attributes.size(), attribute));
    }
  }

  /** Loads and registers the definition of that full name, once. */
  public static synchronized EntityDefImpl findDefObject(String name) {
    EntityDefImpl definition = definitions.get(name);
    if (definition == null) {
      definition = new EntityDefImpl(ApplicationModuleImpl.loadDefinition(name));
      definitions.put(name, definition);
    }
    return definition;
  }

  /** The entity of that key: from the transaction's cache, else from getRowFromDataSource; null if none. */
  public ProgrammaticEntityImpl findByPrimaryKey(DBTransaction txn, Key key) {
    ProgrammaticEntityImpl entity = txn.findEntity(this, key);
    if (entity == null) {
      HashMap<String, Object> keyMap = new HashMap<String, Object>();
      int next = 0;
      for (AttributeDefImpl attribute : attributes) {
        if (attribute.isPrimaryKey()) {
          keyMap.put(attribute.getName(), key.getKeyValues()[next++]);
        }
      }
      entity = createInstance(txn);
      List<SparseArray> rows = entity.getRowFromDataSource(keyMap);
      if (rows == null || rows.isEmpty()) {
        return null;
      }
      Object[] values = new Object[attributes.size()];
      for (int i = 0; i < values.length; i++) {
        values[i] = rows.get(0).get(i);
      }
      entity.populate(values);
      txn.cacheEntity(entity);
    }
    return entity;
  }

  /** The entity of a fetched row: the cached one, refreshed unless it has changes, or a new one. */
  ProgrammaticEntityImpl fetched(DBTransaction txn, Object[] values) {
    ProgrammaticEntityImpl entity = txn.findEntity(this, createKey(values));
    if (entity == null) {
      entity = createInstance(txn);
      entity.populate(values);
      txn.cacheEntity(entity);
    } else if (!entity.isPending()) {
      entity.populate(values);
    }
    return entity;
  }

  ProgrammaticEntityImpl createInstance(DBTransaction txn) {
    ProgrammaticEntityImpl entity = (ProgrammaticEntityImpl)ApplicationModuleImpl.newInstance(rowClass);
    entity.init(this, txn);
    return entity;
  }

  Key createKey(Object[] values) {
    List<Object> keyValues = new ArrayList<Object>();
    for (AttributeDefImpl attribute : attributes) {
      if (attribute.isPrimaryKey()) {
        keyValues.add(values[attribute.getIndex()]);
      }
    }
    return new Key(keyValues.toArray());
  }

  List<AttributeDefImpl> getAttributes() {
    return attributes;
  }

  int getAttributeIndexOf(String name) {
    for (AttributeDefImpl attribute : attributes) {
      if (attribute.getName().equals(name)) {
        return attribute.getIndex();
      }
    }
    throw new JboException("No entity attribute " + name);
  }
}
