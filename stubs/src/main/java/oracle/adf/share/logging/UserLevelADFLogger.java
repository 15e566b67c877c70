// Stand-in for ADF's oracle.adf.share.logging.UserLevelADFLogger: a logger with a logging level per
// user, kept per logger name.
package oracle.adf.share.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class UserLevelADFLogger extends ADFLogger {
  private static final Map<String, Map<String, Level>> userLevels = new HashMap<String, Map<String, Level>>();

  protected UserLevelADFLogger(String name) {
    super(name);
  }

  public static UserLevelADFLogger createADFLogger(String name) {
    return new UserLevelADFLogger(name);
  }

  /** The user's level, or null if none is set. */
  public Level getUserLoggingLevel(String userId) {
    synchronized (userLevels) {
      return levels().get(userId);
    }
  }

  /** Sets the user's level; null clears it. */
  public void setUserLoggingLevel(String userId, Level level) {
    synchronized (userLevels) {
      if (level == null) {
        levels().remove(userId);
      } else {
        levels().put(userId, level);
      }
    }
  }

  private Map<String, Level> levels() {
    Map<String, Level> levels = userLevels.get(getName());
    if (levels == null) {
      levels = new HashMap<String, Level>();
      userLevels.put(getName(), levels);
    }
    return levels;
  }
}
