/*
 * Programmatic view object whose key lookup and scrollable fetch both return a single row object
 * carrying a freshly generated random UUID string as the debug session id. Range paging is left to
 * the superclass.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.server.ProgrammaticViewObjectImpl;

public class DebugSessionIdImpl extends ProgrammaticViewObjectImpl {

    /**
     * Invokes to fetch Collection<SparseArray> of row data
     * to be used in View Object execution. 
     */
    @Override
    public Collection<Object> getRangePagingData(RangePagingDataFilter filter) {
        Collection populateRowsValueObjectCollection;
        populateRowsValueObjectCollection =
                super.getRangePagingData(filter);
        return populateRowsValueObjectCollection;
    }

    @Override
    /**
     * Invokes to return a collection of relevant data rows 
     * given a view object key and a view link.
     */
    public Collection<Object> retrieveDataByKey(Key key, int size) {
        // Ignores key and size. Every call yields a new session id, so two lookups never return
        // the same value.
        return getDebugSessionId();
    }

    public Collection<Object> getScrollableData(ScrollableDataFilter filter) {
        return getDebugSessionId();
    }
    
    /**
     * Builds a one-element list whose object gets a new UUID from its constructor.
     */
    private Collection<Object> getDebugSessionId() {
        Collection<Object> data = new ArrayList(1);
        data.add(new DebugSessionUUID());
        return data;
    }
    
    /**
     * This is an inner class, so each instance holds a reference to its enclosing view object.
     */
    public class DebugSessionUUID {
        private String debugSessionId;
        
        public DebugSessionUUID() {
            super();
            // The id is the standard 36-character string form of a random version-4 UUID.
            UUID debugSessionUUID = UUID.randomUUID();
            debugSessionId = debugSessionUUID.toString();
        }

        /**
         * Lets the caller replace the generated id.
         */
        public void setDebugSessionId(String debugSessionId) {
            this.debugSessionId = debugSessionId;
        }

        public String getDebugSessionId() {
            return debugSessionId;
        }
    }
}
