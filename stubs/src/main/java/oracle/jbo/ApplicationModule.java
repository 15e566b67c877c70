// Stand-in for ADF BC's oracle.jbo.ApplicationModule: the client view of an application module.
package oracle.jbo;

public interface ApplicationModule {
  ViewObject findViewObject(String name);

  Transaction getTransaction();
}
