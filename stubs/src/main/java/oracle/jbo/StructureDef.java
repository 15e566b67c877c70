// Stand-in for ADF BC's oracle.jbo.StructureDef: the attributes of a view object.
package oracle.jbo;

public interface StructureDef {
  AttributeDef[] getAttributeDefs();
}
