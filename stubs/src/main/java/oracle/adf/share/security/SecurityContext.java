// Stand-in for ADF's oracle.adf.share.security.SecurityContext (sign-in is the host's): the signed-in
// user is the system property adf.security.user, by default anonymous.
package oracle.adf.share.security;

public class SecurityContext {
  public String getUserName() {
    return System.getProperty("adf.security.user", "anonymous");
  }
}
