// Stand-in for the ABCS host's oracle.adf.share.util.DiagnosticsUtilityForABCS: the current
// application's name, mode and user, from the system properties abcs.application.name, .mode, .user.
package oracle.adf.share.util;

public class DiagnosticsUtilityForABCS {
  public static String getApplicationName() {
    return System.getProperty("abcs.application.name");
  }

  public static String getApplicationMode() {
    return System.getProperty("abcs.application.mode");
  }

  public static String getApplicationUser() {
    return System.getProperty("abcs.application.user");
  }
}
