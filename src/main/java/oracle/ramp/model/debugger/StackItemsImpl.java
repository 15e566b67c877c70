package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.server.ProgrammaticViewObjectImpl;
import oracle.ramp.model.debugger.model.DebugStateModel;
import oracle.ramp.model.debugger.model.StackItemModel;

public class StackItemsImpl extends ProgrammaticViewObjectImpl {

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
        Collection retrieveDataByKeyCollection;
        retrieveDataByKeyCollection = super.retrieveDataByKey(key, size);
        return retrieveDataByKeyCollection;
    }

    public Collection<Object> getScrollableData(ScrollableDataFilter filter) {
        DebugStateModel debugState = (DebugStateModel)filter.getMasterData();
        Collection<Object> data = new ArrayList();
        List<StackItemModel> stack = debugState.getStackItems();
        if (stack != null) {
            data.addAll(stack);
        }
        return data;
    }
}
