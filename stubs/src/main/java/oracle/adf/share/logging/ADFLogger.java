// Stand-in for ADF's oracle.adf.share.logging.ADFLogger: a logger over java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger {
  private final Logger logger;

  protected ADFLogger(String name) {
    logger = Logger.getLogger(name);
  }

  public static ADFLogger createADFLogger(Class clazz) {
    return createADFLogger(clazz.getName());
  }

  public static ADFLogger createADFLogger(String name) {
    return new ADFLogger(name);
  }

  public Logger getLogger() {
    return logger;
  }

  public String getName() {
    return logger.getName();
  }

  public Level getLevel() {
    return logger.getLevel();
  }

  public boolean isFinest() {
    return logger.isLoggable(Level.FINEST);
  }

  public void finest(String message) {
    logger.finest(message);
  }

  public void warning(String message) {
    logger.warning(message);
  }

  public void severe(Object message) {
    logger.severe(String.valueOf(message));
  }
}
