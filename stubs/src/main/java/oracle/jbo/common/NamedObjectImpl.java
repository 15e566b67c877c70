// Stand-in for ADF BC's oracle.jbo.common.NamedObjectImpl: a named runtime component and its parent.
package oracle.jbo.common;

public class NamedObjectImpl {
  private String name;
  private NamedObjectImpl parent;

  protected void setName(String name) {
    this.name = name;
  }

  protected void setParent(NamedObjectImpl parent) {
    this.parent = parent;
  }

  public String getName() {
    return name;
  }

  public NamedObjectImpl getParent() {
    return parent;
  }
}
