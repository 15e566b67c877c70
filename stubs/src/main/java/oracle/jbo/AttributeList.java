// Stand-in for ADF BC's oracle.jbo.AttributeList: the values a new entity is created from.
package oracle.jbo;

public interface AttributeList {
}
