// Stand-in for ADF BC's oracle.jbo.ViewObject: the client view of a view object instance.
package oracle.jbo;

public interface ViewObject extends RowIterator, StructureDef {
  void executeQuery();

  Row createRow();

  void insertRow(Row row);

  Row[] findByKey(Key key, int maxNumOfRows);

  ViewCriteria createViewCriteria();

  void applyViewCriteria(ViewCriteria criteria);
}
