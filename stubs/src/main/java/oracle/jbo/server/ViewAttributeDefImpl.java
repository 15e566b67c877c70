// Stand-in for ADF BC's oracle.jbo.server.ViewAttributeDefImpl: a view attribute, mapped to an
// entity attribute or not, or a view link accessor.
package oracle.jbo.server;

import oracle.jbo.AttributeDef;

import org.w3c.dom.Element;

public class ViewAttributeDefImpl extends AttributeDefImpl implements AttributeDef {
  private final int entityAttributeIndex;
  private final String viewLink;
  private final boolean queriable;

  ViewAttributeDefImpl(int index, Element definition, EntityDefImpl entityDef) {
    super(index, definition);
    String entityAttrName = definition.getAttribute("EntityAttrName");
    this.entityAttributeIndex = entityAttrName.isEmpty() ? -1 : entityDef.getAttributeIndexOf(entityAttrName);
    this.viewLink = definition.hasAttribute("ViewLink") ? definition.getAttribute("ViewLink") : null;
    this.queriable = !"false".equals(definition.getAttribute("IsQueriable"));
  }

  /**
   * Non-accessor attributes all report ATTR_PERSISTENT here, even unmapped ones, which ADF reports
   * with kinds such as ATTR_TRANSIENT.
   */
  public byte getAttributeKind() {
    return isAccessor() ? ATTR_ASSOCIATED_ROWITERATOR : ATTR_PERSISTENT;
  }

  public boolean isQueriable() {
    return queriable && !isAccessor();
  }

  boolean isAccessor() {
    return viewLink != null;
  }

  String getViewLink() {
    return viewLink;
  }

  int getEntityAttributeIndex() {
    return entityAttributeIndex;
  }
}
