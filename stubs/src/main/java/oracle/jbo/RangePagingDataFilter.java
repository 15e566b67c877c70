// Stand-in for ADF BC's oracle.jbo.RangePagingDataFilter: a fetch of one range of rows.
package oracle.jbo;

public class RangePagingDataFilter extends ScrollableDataFilter {
  public RangePagingDataFilter(Object masterData) {
    super(masterData);
  }
}
