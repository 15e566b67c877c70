// Stand-in for ADF BC's oracle.jbo.server.DBTransaction: the entity cache and the commit that posts
// each new, changed or removed entity through doDML.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Transaction;

/**
 * In this stub DBTransaction is a concrete class holding the cache and the commit, whereas in ADF
 * BC oracle.jbo.server.DBTransaction is an interface implemented by DBTransactionImpl.
 */
public class DBTransaction implements Transaction {
  private final Map<EntityDefImpl, Map<Key, ProgrammaticEntityImpl>> cache =
    new HashMap<EntityDefImpl, Map<Key, ProgrammaticEntityImpl>>();
  private final List<ProgrammaticEntityImpl> pending = new ArrayList<ProgrammaticEntityImpl>();

  /** Posts every pending entity, then commits them all; on an error rolls them all back. */
  public void commit() {
    TransactionEvent event = new TransactionEvent();
    try {
      for (ProgrammaticEntityImpl entity : pending) {
        entity.post(event);
      }
    } catch (RuntimeException ex) {
      rollback();
      throw ex instanceof JboException ? (JboException)ex : new JboException(ex);
    }
    for (ProgrammaticEntityImpl entity : pending) {
      entity.committed();
    }
    pending.clear();
  }

  public void rollback() {
    for (ProgrammaticEntityImpl entity : pending) {
      entity.rolledBack();
    }
    pending.clear();
  }

  ProgrammaticEntityImpl findEntity(EntityDefImpl definition, Key key) {
    return entities(definition).get(key);
  }

  void cacheEntity(ProgrammaticEntityImpl entity) {
    entities(entity.getEntityDef()).put(entity.getKey(), entity);
  }

  void evictEntity(ProgrammaticEntityImpl entity) {
    entities(entity.getEntityDef()).remove(entity.getKey());
  }

  void addPending(ProgrammaticEntityImpl entity) {
    pending.add(entity);
  }

  private Map<Key, ProgrammaticEntityImpl> entities(EntityDefImpl definition) {
    Map<Key, ProgrammaticEntityImpl> entities = cache.get(definition);
    if (entities == null) {
      entities = new HashMap<Key, ProgrammaticEntityImpl>();
      cache.put(definition, entities);
    }
    return entities;
  }
}
