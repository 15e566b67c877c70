package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.Collection;

import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.server.ProgrammaticViewObjectImpl;

public class BreakpointsImpl extends ProgrammaticViewObjectImpl {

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
        Collection<Object> data = new ArrayList(1);
        return data;
    }
}
