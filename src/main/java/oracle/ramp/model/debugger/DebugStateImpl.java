/*
 * Programmatic view object for the debugger's state. The payload must be set through setPayload
 * before a scrollable fetch. That fetch hands the payload to a new controller, runs its request,
 * copies the payload's fields onto the current row if there is one, and returns one DebugStateInfo
 * object. A key lookup builds a DebugStateModel from a String first key value.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.Collection;

import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.Row;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.controller.DebuggableController;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.server.ProgrammaticViewObjectImpl;
import oracle.ramp.model.debugger.model.DebugStateModel;

public class DebugStateImpl extends ProgrammaticViewObjectImpl {
    /**
     * Stays null until setPayload is called; getScrollableData throws IllegalStateException while
     * it is null.
     */
    private DebugPayload payload;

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
    public Collection<Object> retrieveDataByKey(Key key, int size) {
        // Only the first key value is used, and size is ignored. A key like {"abc"} yields one
        // DebugStateModel for "abc". An empty key, or one whose first value is not a String,
        // yields an empty list.
        Object [] values = key.getKeyValues();
        ArrayList rows = new ArrayList();
        if (values != null && values.length > 0 && values[0] instanceof String) {
            String debugSessionId = (String)values[0];
            rows.add(new DebugStateModel(debugSessionId));    
        }
        
        return rows;
    }

    public Collection<Object> getScrollableData(ScrollableDataFilter filter) {
        Collection<Object> data = new ArrayList(1);
        
        DebugControllerFactory factory = DebugControllerFactory.getInstance();
        DebuggableController controller = factory.createController();
        
        // This check runs after createController, so a controller is created even on the throwing
        // path.
        if (payload == null) {
            throw new IllegalStateException("payload is null");
        } 
        
        // The payload is handed over before handleRequest, and the row is filled from the same
        // payload object afterward, so any values the controller writes back to it reach the row.
        controller.setPayload(payload);
        controller.handleRequest();
        
        Row currentRow = getCurrentRow();
        // With no current row nothing is copied, but the one-element result is still returned.
        if (currentRow != null) {
            currentRow.setAttribute(DebugStateRowImpl.DEBUGSESSIONID, payload.getDebugSessionId());      
            currentRow.setAttribute(DebugStateRowImpl.CODE, payload.getCode());      
            currentRow.setAttribute(DebugStateRowImpl.CURRENTCLASSNAME, payload.getClassName());      
            currentRow.setAttribute(DebugStateRowImpl.CURRENTLINE, payload.getLine());      
            currentRow.setAttribute(DebugStateRowImpl.DEBUGGING, payload.isDebugging());      
            // Interrupted is stored as an int, 1 for true and 0 for false, while debugging is
            // stored as the boolean itself.
            currentRow.setAttribute(DebugStateRowImpl.INTERRUPTED, payload.isInterrupted() ? 1 : 0);   
        }
        
        
        // The returned object carries DebugStateInfo's own field values, not the payload's.
        DebugStateInfo test = new DebugStateInfo();
        data.add(test);
        return data;
    }
    
    public void setPayload(DebugPayload payload) {
        this.payload = payload;
    }

    public DebugPayload getPayload() {
        return payload;
    }
    
    /**
     * Inner row object with fixed initial values that the setters can replace.
     */
    public class DebugStateInfo {
        private String debugSessionId = "12345";
        private String code = "def bar = 2;";
        
        public DebugStateInfo() {
            super();
        }

        public void setDebugSessionId(String debugSessionId) {
            this.debugSessionId = debugSessionId;
        }

        public String getDebugSessionId() {
            return debugSessionId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
