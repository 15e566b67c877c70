// Stand-in for ADF's oracle.adf.share.ADFContext (sign-in is the host's): the current request's context.
package oracle.adf.share;

import oracle.adf.share.security.SecurityContext;

public class ADFContext {
  /**
   * One context for the whole JVM in this stub; ADF keeps one per request.
   */
  private static final ADFContext current = new ADFContext();
  private final SecurityContext securityContext = new SecurityContext();

  public static ADFContext getCurrent() {
    return current;
  }

  public SecurityContext getSecurityContext() {
    return securityContext;
  }
}
