package oracle.ramp.model;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.logging.UserLevelADFLogger;

/**
 * A utility class to access and set logger information.
 */
public class LogConfigUtil {
    private static final String SCRIPT_LOGGER = "oracle.adf.model.log.ApplicationScript";
    /**
     * Every per-user read and write in this class goes through this one logger.
     */
    private static final UserLevelADFLogger moduleLogger = UserLevelADFLogger.createADFLogger(SCRIPT_LOGGER);
    private static final ADFLogger logConfigUtilLogger = ADFLogger.createADFLogger(LogConfigUtil.class);
    private static final Level SCRIPT_LOGGER_LEVEL = Level.INFO;

    /**
     * Returns the user logging level for a user;
     * returns the user logging level of 'OFF' if there is none.
     *
     * @param userId
     * @return Level
     */
    protected static Level getUserLoggerLevel(String userId) {
        Level userLevel = null;
        try {
            // A user with no level set reads as OFF. If the lookup throws, a warning is logged and
            // null is returned.
            userLevel = moduleLogger.getUserLoggingLevel(userId);
            if (userLevel == null) {
                userLevel = Level.OFF;
            }
        } catch (Exception ex) {
            logConfigUtilLogger.warning(ex.getMessage());
        }
        return userLevel;
    }

    /**
     * Returns the user logging level for a user;
     * returns the user logging level of 'OFF' if there is none.
     *
     * @param userId
     * @param logger
     * @return Level
     */
    protected static Level getUserLoggerLevel(String userId,
                                              String logger) {
        Level userLevel = null;
        // A logger is obtained for the given name on every call.
        UserLevelADFLogger adfLogger = UserLevelADFLogger.createADFLogger(logger);
        try {
            userLevel = adfLogger.getUserLoggingLevel(userId);
            if (userLevel == null) {
                userLevel = Level.OFF;
            }
        } catch (Exception ex) {
            logConfigUtilLogger.warning(ex.getMessage());
        }
        return userLevel;
    }

    /**
     * Sets the logging level for a user.
     *
     * @param userId
     * @param level
     */
    public static void setUserLoggerLevel(final String userId,
                                          final Level level) {
        try {
            // Failures are only logged as warnings, so the caller is not told when the level was
            // not set.
            moduleLogger.setUserLoggingLevel(userId, level);
        } catch (Exception ex) {
            logConfigUtilLogger.warning(ex.getMessage());
        }
    }

    /**
     * Returns the moduleLogger.
     * @return moduleLogger
     */
    protected static final ADFLogger getLogger() {
        return moduleLogger;
    }

    /**
     * Returns a boolean indicating if logging is enabled.
     * @return isLoggingEnabled
     */
    public static boolean isLoggingEnabled() {
        try {
            Level lvl = moduleLogger.getLevel();
            if (lvl == null) {
                // look to the parent logger to see if there's a level set
                // in configuration
                Logger parent = Logger.getLogger(SCRIPT_LOGGER);
                lvl = getParentLevel(parent);
                if (lvl == null) {
                    return false;
                }
            }
            // enabled only if the configured level lets INFO messages through
            if (lvl.intValue() > SCRIPT_LOGGER_LEVEL.intValue() || lvl.intValue() == Level.OFF.intValue()) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // Any failure counts as logging disabled.
            logConfigUtilLogger.finest(ex.getMessage());
        }
        return false;
    }

    /**
     * Returns the parent logger level
     * @param logger
     * @return level
     */
    private static Level getParentLevel(Logger logger) {
        Level parentLevel = null;
        try {
            // Starts at the parent, not the logger itself, and stops at the first ancestor with an
            // explicit level.
            while (parentLevel == null && logger != null) {
                logger = logger.getParent();
                parentLevel = logger.getLevel();
            }
        } catch (Exception ex) {
            logConfigUtilLogger.finest(ex.getMessage());
        }
        return parentLevel;
    }

    /**
     * Returns the user name.
     * @return user name
     */
    protected static String getUser() {
        // The user name comes from the current ADF context's security context.
        return ADFContext.getCurrent().getSecurityContext().getUserName();
    }
}
