// Stand-in for ADF BC's oracle.jbo.client.Configuration: creates and releases root application modules.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

public class Configuration {
  /** Creates the application module from its definition; the stand-in has one configuration. */
  public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
    return new ApplicationModuleImpl(qualifiedAMDefName);
  }

  /** Releases the application module, discarding what it has not committed. */
  public static void releaseRootApplicationModule(ApplicationModule appModule, boolean remove) {
    ((ApplicationModuleImpl)appModule).getTransaction().rollback();
  }
}
