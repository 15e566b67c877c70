// Stand-in for ADF BC's oracle.jbo.server.ProgrammaticViewObjectImpl: a view object, defined in XML,
// that executes by calling getScrollableData and makes one row of its RowClass per data object.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.Row;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.common.NamedObjectImpl;

import org.w3c.dom.Element;

public abstract class ProgrammaticViewObjectImpl extends NamedObjectImpl implements ViewObject {
  private final List<ViewAttributeDefImpl> attributes = new ArrayList<ViewAttributeDefImpl>();
  private final List<ViewCriteria> appliedCriteria = new ArrayList<ViewCriteria>();
  private String rowClass;
  private EntityDefImpl entityDef;
  private VariableValueManager variables;
  private ViewRowSetImpl defaultRowSet;

  void init(String name, Element definition, ApplicationModuleImpl applicationModule) {
    setName(name);
    setParent(applicationModule);
    rowClass = definition.hasAttribute("RowClass") ? definition.getAttribute("RowClass")
                                                   : ProgrammaticViewRowImpl.class.getName();
    for (Element usage : ApplicationModuleImpl.children(definition, "EntityUsage")) {
      // Only the last EntityUsage is kept in this stub, while ADF BC view objects can join several
      // entity usages.
      entityDef = EntityDefImpl.findDefObject(usage.getAttribute("Entity"));
    }
    // Attribute indexes: the view attributes, then the accessors.
    for (String tagName : new String[] { "ViewAttribute", "ViewLinkAccessor" }) {
      for (Element attribute : ApplicationModuleImpl.children(definition, tagName)) {
        attributes.add(new ViewAttributeDefImpl(attributes.size(), attribute, entityDef));
      }
    }
    variables = new VariableValueManager(ApplicationModuleImpl.children(definition, "Variable"));
    defaultRowSet = new ViewRowSetImpl(this, null);
  }

  protected abstract Collection<Object> getScrollableData(ScrollableDataFilter filter);

  public Collection<Object> getRangePagingData(RangePagingDataFilter filter) {
    return getScrollableData(filter);
  }

  /** The data objects of the scrollable rows whose key attributes match the key. */
  public Collection<Object> retrieveDataByKey(Key key, int size) {
    Collection<Object> data = new ArrayList<Object>();
    for (Object candidate : getScrollableData(new ScrollableDataFilter(null))) {
      if (newRow(candidate).getKey().equals(key)) {
        data.add(candidate);
      }
    }
    return data;
  }

  /** Keeps every fetched row: a programmatic view object filters in getScrollableData. */
  protected boolean rowQualifies(ViewRowImpl viewRowImpl) {
    return true;
  }

  /** No SQL clause: a programmatic view object applies its criteria itself. */
  public String getCriteriaItemClause(ViewCriteriaItem vci) {
    return null;
  }

  public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
    return viewRowSet.getRowCount();
  }

  public ViewCriteria[] getApplyViewCriterias(int criteriaMode) {
    return appliedCriteria.toArray(new ViewCriteria[0]);
  }

  public VariableValueManager ensureVariableManager() {
    return variables;
  }

  public Object getNamedWhereClauseParam(String name) {
    return variables.getVariableValue(name);
  }

  public void setNamedWhereClauseParam(String name, Object value) {
    variables.setVariableValue(name, value);
  }

  public ViewRowSetImpl getDefaultRowSet() {
    return defaultRowSet;
  }

  public Row getCurrentRow() {
    return defaultRowSet.getCurrentRow();
  }

  public void executeQuery() {
    defaultRowSet.execute(true, true, null);
  }

  public boolean hasNext() {
    return defaultRowSet.hasNext();
  }

  public Row next() {
    return defaultRowSet.next();
  }

  public Row createRow() {
    ProgrammaticViewRowImpl row = newRow();
    if (entityDef != null) {
      row.entity = entityDef.createInstance(getTransaction());
    }
    return row;
  }

  /** Makes the row's data object from the values set so far; its entity is new. */
  public void insertRow(Row row) {
    // In this stub the row is not added to the default row set, unlike ADF BC, whose insertRow
    // puts the row into the row set.
    ProgrammaticViewRowImpl newRow = (ProgrammaticViewRowImpl)row;
    HashMap<String, Object> valueMap = new HashMap<String, Object>();
    for (ViewAttributeDefImpl attribute : attributes) {
      Object value = attribute.isAccessor() ? null : newRow.getAttributeInternal(attribute.getIndex());
      if (value != null) {
        valueMap.put(attribute.getName(), value);
      }
    }
    newRow.dataProvider = newRow.createRowData(valueMap);
    if (newRow.entity != null) {
      newRow.entity.create(newRow);
    }
  }

  public Row[] findByKey(Key key, int maxNumOfRows) {
    List<Row> rows = new ArrayList<Row>();
    for (Object data : retrieveDataByKey(key, maxNumOfRows)) {
      if (maxNumOfRows < 0 || rows.size() < maxNumOfRows) {
        rows.add(newRow(data));
      }
    }
    return rows.toArray(new Row[0]);
  }

  public ViewCriteria createViewCriteria() {
    return new ViewCriteria(this);
  }

  public void applyViewCriteria(ViewCriteria criteria) {
    appliedCriteria.clear();
    if (criteria != null) {
      appliedCriteria.add(criteria);
    }
  }

  public AttributeDef[] getAttributeDefs() {
    return attributes.toArray(new AttributeDef[0]);
  }

  /** Runs the criteria items through getCriteriaItemClause, then makes the rows of the fetched data. */
  List<Row> fetch(Object masterData) {
    for (ViewCriteria criteria : appliedCriteria) {
      criteria.reset();
      while (criteria.hasNext()) {
        ViewCriteriaRow criteriaRow = criteria.next();
        for (ViewCriteriaItem item : criteriaRow.getCriteriaItems()) {
          if (item.getValue() != null) {
            getCriteriaItemClause(item);
          }
        }
      }
    }
    List<Row> rows = new ArrayList<Row>();
    for (Object data : getScrollableData(new ScrollableDataFilter(masterData))) {
      ProgrammaticViewRowImpl row = newRow(data);
      if (rowQualifies(row)) {
        rows.add(row);
      }
    }
    return rows;
  }

  ViewRowSetImpl createAccessorRowSet(ViewAttributeDefImpl accessor, Object masterData) {
    String destination = ApplicationModuleImpl.loadDefinition(accessor.getViewLink()).getAttribute("Destination");
    ProgrammaticViewObjectImpl detail =
      ((ApplicationModuleImpl)getParent()).createViewObject(accessor.getName(), destination);
    return new ViewRowSetImpl(detail, masterData);
  }

  List<ViewAttributeDefImpl> getViewAttributeDefs() {
    return attributes;
  }

  ViewAttributeDefImpl getAttributeDef(int index) {
    return attributes.get(index);
  }

  int getAttributeIndexOf(String name) {
    for (ViewAttributeDefImpl attribute : attributes) {
      if (attribute.getName().equals(name)) {
        return attribute.getIndex();
      }
    }
    throw new JboException("No attribute " + name + " in " + getName());
  }

  private ProgrammaticViewRowImpl newRow() {
    ProgrammaticViewRowImpl row = (ProgrammaticViewRowImpl)ApplicationModuleImpl.newInstance(rowClass);
    row.init(this);
    return row;
  }

  private ProgrammaticViewRowImpl newRow(Object data) {
    ProgrammaticViewRowImpl row = newRow();
    row.fetch(data, entityDef, getTransaction());
    return row;
  }

  private DBTransaction getTransaction() {
    return ((ApplicationModuleImpl)getParent()).getTransaction();
  }
}
