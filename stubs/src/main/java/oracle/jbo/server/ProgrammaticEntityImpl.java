// Stand-in for ADF BC's oracle.jbo.server.ProgrammaticEntityImpl: an entity whose data a subclass
// reads in getRowFromDataSource and writes in postDataProvider.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;

public abstract class ProgrammaticEntityImpl {
  public enum CommitActionType {
    INSERT, UPDATE, DELETE
  }

  // The status of a pending entity is its DML operation.
  private static final int STATUS_INITIALIZED = -1;
  private static final int STATUS_UNMODIFIED = 0;
  private static final int STATUS_NEW = 1;
  private static final int STATUS_MODIFIED = 2;
  private static final int STATUS_DELETED = 3;

  private EntityDefImpl entityDef;
  private DBTransaction transaction;
  private Object[] values;
  private Object[] fetchedValues;
  private int status = STATUS_INITIALIZED;

  void init(EntityDefImpl entityDef, DBTransaction transaction) {
    this.entityDef = entityDef;
    this.transaction = transaction;
    this.values = new Object[entityDef.getAttributes().size()];
    this.fetchedValues = values.clone();
  }

  protected Object getAttributeInternal(int index) {
    return values[index];
  }

  /** Setting an attribute to the value it has changes nothing. */
  protected void setAttributeInternal(int index, Object value) {
    Object converted = entityDef.getAttributes().get(index).convert(value);
    if (Objects.equals(converted, values[index])) {
      return;
    }
    values[index] = converted;
    if (status == STATUS_UNMODIFIED) {
      status = STATUS_MODIFIED;
      transaction.addPending(this);
    }
  }

  public Object getAttribute(int index) {
    return getAttributeInternal(index);
  }

  public void setAttribute(int index, Object value) {
    setAttributeInternal(index, value);
  }

  /** The attributes whose values differ from those fetched, by name. */
  public Map<String, Object> getChangedAttributeMap() {
    Map<String, Object> changed = new HashMap<String, Object>();
    for (AttributeDefImpl attribute : entityDef.getAttributes()) {
      int index = attribute.getIndex();
      if (!Objects.equals(values[index], fetchedValues[index])) {
        changed.put(attribute.getName(), values[index]);
      }
    }
    return changed;
  }

  /** Makes this a new entity of the transaction, to be inserted at commit. */
  protected void create(AttributeList attributeList) {
    status = STATUS_NEW;
    transaction.cacheEntity(this);
    transaction.addPending(this);
  }

  /**
   * A new entity removed here is marked deleted and stays pending, so commit posts it as a delete,
   * whereas ADF BC makes a removed new entity dead and never posts it.
   */
  public void remove() {
    if (status == STATUS_UNMODIFIED) {
      transaction.addPending(this);
    }
    status = STATUS_DELETED;
  }

  public void lock() {
    lockDataProvider(true);
  }

  /** Posts the entity through postDataProvider and applies the attribute values that it returns. */
  protected void doDML(int operation, TransactionEvent e) {
    ArrayList<String> names = new ArrayList<String>();
    for (AttributeDefImpl attribute : entityDef.getAttributes()) {
      names.add(attribute.getName());
    }
    HashMap<String, Object> returned = postDataProvider(operation, names);
    if (returned != null) {
      for (Map.Entry<String, Object> entry : returned.entrySet()) {
        int index = entityDef.getAttributeIndexOf(entry.getKey());
        values[index] = entityDef.getAttributes().get(index).convert(entry.getValue());
      }
    }
  }

  protected abstract HashMap<String, Object> postDataProvider(int operationType, ArrayList retAttrNames);

  protected abstract List<SparseArray> getRowFromDataSource(HashMap<String, Object> origPrimaryKeyMap);

  protected void lockDataProvider(boolean lock) {
  }

  public void rollbackDataProvider() {
  }

  public void commitDataProvider(CommitActionType commitActionType) {
  }

  void populate(Object[] fetched) {
    for (int i = 0; i < values.length; i++) {
      values[i] = entityDef.getAttributes().get(i).convert(fetched[i]);
    }
    fetchedValues = values.clone();
    status = STATUS_UNMODIFIED;
  }

  void post(TransactionEvent event) {
    doDML(status, event);
  }

  void committed() {
    commitDataProvider(CommitActionType.values()[status - STATUS_NEW]);
    if (status == STATUS_DELETED) {
      transaction.evictEntity(this);
    }
    fetchedValues = values.clone();
    status = STATUS_UNMODIFIED;
  }

  void rolledBack() {
    rollbackDataProvider();
    if (status == STATUS_NEW) {
      transaction.evictEntity(this);
    }
    values = fetchedValues.clone();
    status = STATUS_UNMODIFIED;
  }

  boolean isPending() {
    return status > STATUS_UNMODIFIED;
  }

  EntityDefImpl getEntityDef() {
    return entityDef;
  }

  Key getKey() {
    return entityDef.createKey(values);
  }
}
