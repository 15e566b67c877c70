/*
 * Tests the LogRecords view, which reads script diagnostic records from a log file under a
 * temporary domain home. setUp sets the domain home, server name and current application name,
 * mode and user as system properties, then creates the root application module. Each test writes
 * server1-script-diagnostic.log under servers/server1/logs and queries. The tests expect only
 * records of the script module, application Sales and user alice, formatted with a localized time.
 * They also cover filtering by a since time, keeping at most the latest 250 records, and failure
 * when no file exists.
 */
package oracle.ramp.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ProgrammaticViewObjectImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogRecordsTest {
  private static final String SCRIPT_MODULE = "oracle.adf.model.log.ApplicationScript";
  /**
   * The epoch milliseconds of record(0, ...); the record at second s is at START + 1000 * s, so
   * START + 1000 and START + 3000 select seconds 1 and 3.
   */
  private static final long START = 1796896800000L; // 2026-12-10T10:00:00Z

  /**
   * JUnit gives each test a new empty directory, so no log file exists until writeLog runs, which
   * aMissingLogFileFails relies on.
   */
  @TempDir
  Path domainHome;
  private ApplicationModule am;
  private ViewObject logRecords;

  @BeforeEach
  void setUp() {
    // Records are expected to be kept only for this application name and user, Sales and alice;
    // records written for Hr or bob are the ones left out.
    System.setProperty("domain.home", domainHome.toString());
    System.setProperty("weblogic.Name", "server1");
    System.setProperty("abcs.application.name", "Sales");
    System.setProperty("abcs.application.mode", "dev");
    System.setProperty("abcs.application.user", "alice");
    am = Configuration.createRootApplicationModule("oracle.ramp.model.AppModule", "AppModuleLocal");
    logRecords = am.findViewObject("LogRecords");
  }

  @AfterEach
  void tearDown() {
    Configuration.releaseRootApplicationModule(am, true);
    for (String name : new String[] { "domain.home", "weblogic.Name", "abcs.application.name",
                                      "abcs.application.mode", "abcs.application.user" }) {
      System.clearProperty(name);
    }
  }

  /**
   * Builds one ODL-format record line, splitting second into minutes and seconds; for example 75
   * gives 10:01:15, and 259 gives 10:04:19. The user goes both into userId and into
   * CUSTOM_APPLICATION_USER_ID.
   */
  private static String record(int second, String module, String user, String application, String text) {
    return String.format("[2026-12-10T10:%02d:%02d.000+00:00] [server1] [NOTIFICATION] [] [%s] [tid: 12] "
                         + "[userId: %s] [CUSTOM_APPLICATION_NAME: %s] [CUSTOM_APPLICATION_MODE: dev] "
                         + "[CUSTOM_APPLICATION_USER_ID: %s] %s",
                         second / 60, second % 60, module, user, application, user, text);
  }

  /**
   * Files.write puts each list element on its own line and replaces any earlier file.
   */
  private void writeLog(List<String> records) throws Exception {
    Path logs = Files.createDirectories(domainHome.resolve("servers/server1/logs"));
    Files.write(logs.resolve("server1-script-diagnostic.log"), records);
  }

  /**
   * Runs the query again and collects every row in view order.
   */
  private List<Row> query() {
    logRecords.executeQuery();
    List<Row> rows = new ArrayList<Row>();
    while (logRecords.hasNext()) {
      rows.add(logRecords.next());
    }
    return rows;
  }

  private List<Object> texts(List<Row> rows) {
    List<Object> texts = new ArrayList<Object>();
    for (Row row : rows) {
      texts.add(row.getAttribute("MessageText"));
    }
    return texts;
  }

  @Test
  void givesTheCurrentApplicationUsersScriptRecordsFormatted() throws Exception {
    // Only the first and third records match: the second is for Hr, the fifth for another module
    // and the sixth for bob. The three lines after the third record continue it, with the text
    // between [[ and ]] as its supplemental detail.
    writeLog(Arrays.asList(record(0, SCRIPT_MODULE, "alice", "Sales", "order saved"),
                           record(1, SCRIPT_MODULE, "alice", "Hr", "other application"),
                           record(2, SCRIPT_MODULE, "alice", "Sales", "order failed [["),
                           "java.lang.IllegalStateException: boom",
                           "  at Order.run(Order.groovy:3)",
                           "]]",
                           record(3, "oracle.adf.model.Other", "alice", "Sales", "other module"),
                           record(4, SCRIPT_MODULE, "bob", "Sales", "other user")));
    // The count before any query is already 2, so counting applies the same filters as the query.
    assertEquals(2, ((ProgrammaticViewObjectImpl)logRecords).getDefaultRowSet().getEstimatedRowCount());

    List<Row> rows = query();
    assertEquals(Arrays.asList("order saved", "order failed"), texts(rows));
    Row saved = rows.get(0);
    Row failed = rows.get(1);
    assertEquals(SCRIPT_MODULE, saved.getAttribute("ModuleId"));
    assertEquals("alice", saved.getAttribute("UserId"));
    assertNull(saved.getAttribute("SupplementalAttributes"));
    // LocalizedTimeStamp is expected in this pattern in the JVM's default time zone and locale,
    // and LogMessage is that time in angle brackets followed by the text.
    String savedTime = new SimpleDateFormat("MMM dd, yyyy  hh:mm:ss a zzz").format(new Date(START));
    assertEquals(savedTime, saved.getAttribute("LocalizedTimeStamp"));
    assertEquals("<" + savedTime + "> order saved", saved.getAttribute("LogMessage"));
    // The detail is expected without the brackets and without surrounding blank space, with its
    // lines joined by a newline; LogMessage adds it on a new line after the text, and a record
    // with no detail gives null.
    String stack = "java.lang.IllegalStateException: boom\n  at Order.run(Order.groovy:3)";
    assertEquals(stack, failed.getAttribute("SupplementalAttributes"));
    assertEquals("<" + failed.getAttribute("LocalizedTimeStamp") + "> order failed\n" + stack,
                 failed.getAttribute("LogMessage"));
    // The two kept records differ in SequenceNumber by 1, even though another record lies between
    // them in the file.
    assertEquals((Integer)saved.getAttribute("SequenceNumber") + 1, failed.getAttribute("SequenceNumber"));
    Key failedKey = new Key(new Object[] { failed.getAttribute("SequenceNumber") });
    // SequenceNumber alone is the view's key, so findByKey gives back that one record.
    assertEquals("order failed", logRecords.findByKey(failedKey, 1)[0].getAttribute("MessageText"));
  }

  @Test
  void aSinceCriteriaKeepsTheLaterRecordsOfTheApplication() throws Exception {
    writeLog(Arrays.asList(record(0, SCRIPT_MODULE, "alice", "Sales", "early"),
                           record(1, SCRIPT_MODULE, "alice", "Hr", "other application"),
                           record(2, SCRIPT_MODULE, "alice", "Sales", "late"),
                           record(3, SCRIPT_MODULE, "alice", "Sales", "latest")));
    // A SequenceNumber value in a criteria row is read as a since time in epoch milliseconds and
    // is inclusive. START + 1000 is second 1, which is the Hr record and is dropped, so late and
    // latest remain.
    ViewCriteria since = logRecords.createViewCriteria();
    since.createViewCriteriaRow().setAttribute("SequenceNumber", START + 1000);
    logRecords.applyViewCriteria(since);
    assertEquals(Arrays.asList("late", "latest"), texts(query()));

    // A LocalizedTimeStamp criteria works the same way, given as a string of milliseconds; START +
    // 3000 keeps only the record at second 3.
    ViewCriteria sinceTime = logRecords.createViewCriteria();
    sinceTime.createViewCriteriaRow().setAttribute("LocalizedTimeStamp", String.valueOf(START + 3000));
    logRecords.applyViewCriteria(sinceTime);
    assertEquals(Arrays.asList("latest"), texts(query()));
  }

  @Test
  void keepsAtMost250OfTheLatestRecords() throws Exception {
    List<String> records = new ArrayList<String>();
    // The test writes 260 matching records at seconds 0 to 259.
    for (int i = 0; i < 260; i++) {
      records.add(record(i, SCRIPT_MODULE, "alice", "Sales", "record " + i));
    }
    writeLog(records);
    List<Object> texts = texts(query());
    // Only the latest 250 remain, still in file order, so the first is record 10 (260 - 250) and
    // the last is record 259.
    assertEquals(250, texts.size());
    assertEquals("record 10", texts.get(0));
    assertEquals("record 259", texts.get(249));
  }

  @Test
  void aMissingLogFileFails() {
    // No file has been written, and the query must fail with a JboException rather than return no
    // rows.
    assertThrows(JboException.class, () -> logRecords.executeQuery());
  }
}
