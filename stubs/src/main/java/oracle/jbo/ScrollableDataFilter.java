// Stand-in for ADF BC's oracle.jbo.ScrollableDataFilter: what a programmatic view object is asked to fetch.
package oracle.jbo;

public class ScrollableDataFilter {
  private final Object masterData;

  public ScrollableDataFilter(Object masterData) {
    this.masterData = masterData;
  }

  /** The master row's data object when the view object is an accessor's detail, else null. */
  public Object getMasterData() {
    return masterData;
  }
}
