// Stand-in for ADF BC's oracle.jbo.RowIterator: a view object's rows, or a view link accessor's.
package oracle.jbo;

public interface RowIterator {
  boolean hasNext();

  Row next();
}
