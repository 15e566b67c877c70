/*
 * Tests a per-user logging level exposed as the LogConfigView rows of a root application module,
 * which is created before each test and removed after it. Each test signs in as a fresh random
 * user through the adf.security.user system property. It then reads that user's row, or sets its
 * Level and commits, and checks that LogConfigUtil reports the same level. Other tests cover a
 * rejected level, refused inserts and deletes, and lookup by primary key for another user. The
 * last test shows that isLoggingEnabled follows the java.util.logging level inherited along the
 * logger's ancestry.
 */
package oracle.ramp.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.DBTransaction;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LogConfigTest {
  /**
   * The logger whose per-user level the view holds, and the java.util.logging logger whose
   * effective level isLoggingEnabled is checked against.
   */
  private static final String SCRIPT_LOGGER = "oracle.adf.model.log.ApplicationScript";
  private String user;
  private ApplicationModule am;

  @BeforeEach
  void signIn() {
    // A random id per test means no level committed by an earlier test is seen, which
    // readsOffForANewUser relies on when it expects OFF.
    user = "user-" + UUID.randomUUID();
    System.setProperty("adf.security.user", user);
    am = Configuration.createRootApplicationModule("oracle.ramp.model.AppModule", "AppModuleLocal");
  }

  @AfterEach
  void signOut() {
    // With true the module instance is removed rather than returned to the pool, so pending rows
    // or a failed transaction do not reach the next test.
    Configuration.releaseRootApplicationModule(am, true);
    System.clearProperty("adf.security.user");
  }

  /**
   * The query is run again on every call, so a read after a commit or a failed commit shows what
   * is stored and not a cached row; the first row is taken as the signed-in user's.
   */
  private Row currentUsersRow() {
    ViewObject logConfig = am.findViewObject("LogConfigView");
    logConfig.executeQuery();
    return logConfig.next();
  }

  /**
   * The level is set and committed together, so a rejected level surfaces here as the JboException
   * from commit.
   */
  private void setLevel(String level) {
    currentUsersRow().setAttribute("Level", level);
    am.getTransaction().commit();
  }

  @Test
  void readsOffForANewUser() {
    // A user who never set a level still gets a row for SCRIPT_LOGGER, reading OFF.
    Row row = currentUsersRow();
    assertEquals(user, row.getAttribute("UserId"));
    assertEquals(SCRIPT_LOGGER, row.getAttribute("Logger"));
    assertEquals("OFF", row.getAttribute("Level"));
  }

  @Test
  void setsTheLevelAndOffClearsIt() {
    // The level must read back the same in the row and through LogConfigUtil, so committing the
    // row is what changes the level the logging code sees.
    setLevel("FINE");
    assertEquals("FINE", currentUsersRow().getAttribute("Level"));
    assertEquals(Level.FINE, LogConfigUtil.getUserLoggerLevel(user, SCRIPT_LOGGER));

    // OFF reads back as the string OFF in the row and as Level.OFF from LogConfigUtil.
    setLevel("OFF");
    assertEquals("OFF", currentUsersRow().getAttribute("Level"));
    assertEquals(Level.OFF, LogConfigUtil.getUserLoggerLevel(user, SCRIPT_LOGGER));
  }

  @Test
  void aBadLevelFailsTheCommitAndKeepsTheLevel() {
    // WARNING is committed first so there is a known level; LOUD is not a Level name, so the
    // second commit must fail with that message, and the re-queried row must still say WARNING.
    setLevel("WARNING");
    JboException error = assertThrows(JboException.class, () -> setLevel("LOUD"));
    assertTrue(error.getMessage().contains("Bad level \"LOUD\""), error.getMessage());
    assertEquals("WARNING", currentUsersRow().getAttribute("Level"));
  }

  @Test
  void insertingAndDeletingAreRefused() {
    ViewObject logConfig = am.findViewObject("LogConfigView");
    // A new row is rejected at commit with "Not allowed to POST", so each user has exactly the row
    // the view supplies.
    Row row = logConfig.createRow();
    row.setAttribute("UserId", user);
    row.setAttribute("Logger", SCRIPT_LOGGER);
    row.setAttribute("Level", "FINE");
    logConfig.insertRow(row);
    assertEquals("Not allowed to POST",
                 assertThrows(JboException.class, () -> am.getTransaction().commit()).getMessage());

    // Removing the row is rejected at commit in the same way, and after both failures the row
    // still reads OFF.
    currentUsersRow().remove();
    assertEquals("Not allowed to DELETE",
                 assertThrows(JboException.class, () -> am.getTransaction().commit()).getMessage());
    assertEquals("OFF", currentUsersRow().getAttribute("Level"));
  }

  @Test
  void findsAUsersConfigByPrimaryKey() {
    String other = "other-" + UUID.randomUUID();
    // The level is set directly for a second user, not the signed-in one, and then found through
    // the entity definition by the (user id, logger) key, so stored levels of any user can be
    // looked up; the cast is needed because findByPrimaryKey takes a DBTransaction.
    LogConfigUtil.setUserLoggerLevel(other, Level.FINEST);
    LogConfigImpl config = (LogConfigImpl)LogConfigImpl.getDefinitionObject()
      .findByPrimaryKey((DBTransaction)am.getTransaction(), LogConfigImpl.createPrimaryKey(other, SCRIPT_LOGGER));
    assertEquals(other, config.getUserId());
    assertEquals(SCRIPT_LOGGER, config.getLogger());
    assertEquals("FINEST", config.getLevel());
  }

  @Test
  void loggingIsEnabledWhenTheNearestLevelLetsInfoThrough() {
    // In java.util.logging, FINE is 500, INFO 800, WARNING 900 and SEVERE 1000, so FINE lets INFO
    // through and WARNING and OFF do not.
    Logger script = Logger.getLogger(SCRIPT_LOGGER);
    Logger parent = Logger.getLogger("oracle.adf.model.log");
    try {
      script.setLevel(Level.FINE);
      assertTrue(LogConfigUtil.isLoggingEnabled());
      script.setLevel(Level.WARNING);
      assertFalse(LogConfigUtil.isLoggingEnabled());
      script.setLevel(Level.OFF);
      assertFalse(LogConfigUtil.isLoggingEnabled());

      // With the script logger's own level null, the parent's level applies: INFO passes and
      // SEVERE blocks.
      script.setLevel(null);
      parent.setLevel(Level.INFO);
      assertTrue(LogConfigUtil.isLoggingEnabled());
      parent.setLevel(Level.SEVERE);
      assertFalse(LogConfigUtil.isLoggingEnabled());
    } finally {
      // Both levels are reset because these loggers are shared across the JVM and would otherwise
      // leak into later tests.
      script.setLevel(null);
      parent.setLevel(null);
    }
  }
}
