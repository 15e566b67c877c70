// Stand-in for ADF BC's oracle.jbo.server.ViewRowImpl: a view row whose entity-mapped attributes
// live in its entity and whose accessors give the detail rows.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.Row;

public abstract class ViewRowImpl implements Row {
  ProgrammaticViewObjectImpl viewObject;
  Object[] values;
  Object dataProvider;
  ProgrammaticEntityImpl entity;

  void init(ProgrammaticViewObjectImpl viewObject) {
    this.viewObject = viewObject;
    this.values = new Object[viewObject.getAttributeDefs().length];
  }

  protected Object getAttributeInternal(int index) {
    ViewAttributeDefImpl attribute = viewObject.getAttributeDef(index);
    if (attribute.isAccessor()) {
      return viewObject.createAccessorRowSet(attribute, dataProvider);
    }
    int entityIndex = attribute.getEntityAttributeIndex();
    return entityIndex < 0 ? values[index] : entity.getAttributeInternal(entityIndex);
  }

  protected void setAttributeInternal(int index, Object value) {
    ViewAttributeDefImpl attribute = viewObject.getAttributeDef(index);
    int entityIndex = attribute.getEntityAttributeIndex();
    if (entityIndex < 0) {
      values[index] = attribute.convert(value);
    } else {
      entity.setAttributeInternal(entityIndex, attribute.convert(value));
    }
  }

  public Object getAttribute(String name) {
    return getAttributeInternal(viewObject.getAttributeIndexOf(name));
  }

  public void setAttribute(String name, Object value) {
    setAttributeInternal(viewObject.getAttributeIndexOf(name), value);
  }

  public void setAttribute(int index, Object value) {
    setAttributeInternal(index, value);
  }

  /** Removes the row's entity at the next commit. */
  public void remove() {
    entity.remove();
  }

  /**
   * The index is ignored in this stub, which holds one entity per row, whereas ADF BC returns the
   * entity of the usage at that index.
   */
  public ProgrammaticEntityImpl getEntity(int index) {
    return entity;
  }

  Key getKey() {
    List<Object> keyValues = new ArrayList<Object>();
    for (ViewAttributeDefImpl attribute : viewObject.getViewAttributeDefs()) {
      if (attribute.isPrimaryKey()) {
        keyValues.add(getAttributeInternal(attribute.getIndex()));
      }
    }
    return new Key(keyValues.toArray());
  }
}
