// Stand-in for ADF BC's oracle.jbo.AttributeDef: the attribute metadata that view criteria code reads.
package oracle.jbo;

public interface AttributeDef {
  byte ATTR_PERSISTENT = 0;
  byte ATTR_ASSOCIATED_ROWITERATOR = 7;

  String getName();

  byte getAttributeKind();

  boolean isQueriable();
}
