/*
 * Runs one of four jobs against a root application module created from the AppModuleLocal
 * configuration, choosing the job from the first argument and reporting a JboException as an error
 * with exit status 1. The level, logs and debug jobs work through view objects that the module
 * finds by name: rows are read with executeQuery and next, and edits reach the data only when the
 * transaction commits. The debug job is the longest path. It reads the session id, reports a stop
 * built from the command line to that session's debug controller, then for each command inserts
 * and commits a DebugState row. It then prints the state, stack and variable tree read back for
 * that row, with printVariables and rows as helpers.
 */
package oracle.ramp.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.model.json.StackModel;
import oracle.jbo.script.debug.client.model.json.VariablesModel;
import oracle.jbo.server.ProgrammaticViewObjectImpl;
import oracle.ramp.model.LogConfigUtil;

/**
 * The start: does the host's part (the ADF runtime and its REST layer) for the job named by the
 * first argument, through the root application module oracle.ramp.model.AppModule.
 * <pre>
 * level [NAME]            the current user's script logging level (-Dadf.security.user), or set it
 * enabled                 whether script logging is enabled
 * logs [SINCE_MILLIS]     the script log (-Ddomain.home, -Dweblogic.Name, -Dabcs.application.*)
 * debug SCRIPT LINE [NAME=VALUE...] COMMAND...   a debug session stopped at LINE of SCRIPT
 * </pre>
 */
public class RampExample {
  public static void main(String[] args) throws Exception {
    // The module is created before the try, so if creation itself throws there is nothing for the
    // finally block to release.
    ApplicationModule am = Configuration.createRootApplicationModule("oracle.ramp.model.AppModule", "AppModuleLocal");
    try {
      // With no arguments the job is empty, which matches no branch and ends at the usage message.
      String job = args.length > 0 ? args[0] : "";
      if (job.equals("level")) {
        level(am, args.length > 1 ? args[1] : null);
      } else if (job.equals("enabled")) {
        System.out.println(LogConfigUtil.isLoggingEnabled());
      } else if (job.equals("logs")) {
        // A non-numeric SINCE_MILLIS makes Long.valueOf throw NumberFormatException, which is not
        // a JboException, so it leaves main after the finally block runs.
        logs(am, args.length > 1 ? Long.valueOf(args[1]) : null);
      } else if (job.equals("debug") && args.length > 3) {
        debug(am, args[1], Integer.parseInt(args[2]), Arrays.copyOfRange(args, 3, args.length));
      } else {
        System.err.println("usage: level [NAME] | enabled | logs [SINCE_MILLIS] | debug SCRIPT LINE [NAME=VALUE...] COMMAND...");
        System.exit(2);
      }
    } catch (JboException ex) {
      System.err.println("error: " + ex.getMessage());
      // Status 1 marks a framework error, apart from status 2 for bad usage.
      System.exit(1);
    } finally {
      // Passing true removes the module instead of returning it for reuse.
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  /**
   * Reads the first LogConfigView row; given a level, it sets Level on that row, commits, and
   * prints the row as read again after the commit, otherwise it prints the row unchanged.
   */
  private static void level(ApplicationModule am, String level) {
    ViewObject logConfig = am.findViewObject("LogConfigView");
    logConfig.executeQuery();
    if (level != null) {
      logConfig.next().setAttribute("Level", level);
      am.getTransaction().commit();
      // next() was already called once above, so without re-executing, the next() below would move
      // past the edited row instead of reading it again.
      logConfig.executeQuery();
    }
    Row row = logConfig.next();
    System.out.println(row.getAttribute("UserId") + " " + row.getAttribute("Logger") + " " + row.getAttribute("Level"));
  }

  private static void logs(ApplicationModule am, Long since) {
    ViewObject logRecords = am.findViewObject("LogRecords");
    // Without since, no criteria is applied here and every row the view object returns is printed.
    if (since != null) {
      ViewCriteria criteria = logRecords.createViewCriteria();
      // One criteria row with one item; for example "logs 5000" puts the Long 5000 in
      // SequenceNumber, and how that value filters rows is left to the view object.
      criteria.createViewCriteriaRow().setAttribute("SequenceNumber", since);
      logRecords.applyViewCriteria(criteria);
    }
    logRecords.executeQuery();
    while (logRecords.hasNext()) {
      Row row = logRecords.next();
      System.out.println(row.getAttribute("SequenceNumber") + " " + row.getAttribute("LogMessage"));
    }
    // The cast requires LogRecords to be a ProgrammaticViewObjectImpl, because getDefaultRowSet is
    // not reached through ViewObject here; the count is printed after the loop above has consumed
    // the rows.
    System.out.println("hits: " + ((ProgrammaticViewObjectImpl)logRecords).getDefaultRowSet().getEstimatedRowCount());
  }

  private static void debug(ApplicationModule am, String script, int line, String[] args) throws Exception {
    ViewObject sessions = am.findViewObject("DebugSessionId");
    sessions.executeQuery();
    // Every later step keys on the session id taken from the first DebugSessionId row.
    String sessionId = (String)sessions.next().getAttribute("debugSessionId");

    // Playing the script engine: the script stops at that line with the variables NAME=VALUE.
    String className = Path.of(script).getFileName().toString().replaceFirst("\\.[^.]*$", "");
    // A LinkedHashMap keeps the variables in the order their names first appear on the command
    // line.
    Map<String, VariablesModel> variables = new LinkedHashMap<String, VariablesModel>();
    List<String> commands = new ArrayList<String>();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      // Arguments without '=' are commands, run in the given order after the stop is reported.
      if (equals < 0) {
        commands.add(arg);
        continue;
      }
      // The limit of 2 splits only at the first dot, so a.b.c=1 gives the parent a and the child
      // b.c.
      String[] names = arg.substring(0, equals).split("\\.", 2);
      String value = arg.substring(equals + 1);
      if (names.length == 1) {
        // Repeating a plain name replaces the earlier variable, even a Map built from dotted
        // names, but keeps its original position.
        variables.put(names[0], new VariablesModel(names[0], "java.lang.String", "String", value));
      } else {
        // A dotted name creates or reuses a top-level Map variable with a null value and adds the
        // part after the dot as a String child; "user.id=7 user.name=x" gives one Map user with
        // two children. If user already holds a String variable, the child is added to that
        // variable instead.
        variables.computeIfAbsent(names[0], name -> new VariablesModel(name, "java.util.Map", "Map", null))
          .getChildren().add(new VariablesModel(names[1], "java.lang.String", "String", value));
      }
    }
    // The stop carries the script text, the line, one stack frame named run, and the variables;
    // scripts/order.js gives className order, because only the last extension is cut from the file
    // name. A file that cannot be read throws IOException out of main.
    DebugControllerFactory.getInstance(sessionId).reportStop(Files.readString(Path.of(script)), className, line, className,
      List.of(new StackModel(null, className, line, "run", "script", className, className)),
      new ArrayList<VariablesModel>(variables.values()));

    ViewObject states = am.findViewObject("DebugState");
    // Each command gets its own row and its own commit; the attributes printed next are read from
    // that same row object after the commit.
    for (String command : commands) {
      Row state = states.createRow();
      state.setAttribute("debugSessionId", sessionId);
      state.setAttribute("command", command);
      state.setAttribute("debugging", 1);
      states.insertRow(state);
      am.getTransaction().commit();
      System.out.println(command + ": interrupted " + state.getAttribute("interrupted") + " at "
                         + state.getAttribute("currentClassName") + ":" + state.getAttribute("currentLine")
                         + (state.getAttribute("ErrorMessage") == null ? "" : " error " + state.getAttribute("ErrorMessage")));
      // Reads the state again by session id alone, keeping at most one row; if none is found, [0]
      // throws ArrayIndexOutOfBoundsException.
      Row found = states.findByKey(new Key(new Object[] { sessionId }), 1)[0];
      for (Row item : rows((RowIterator)found.getAttribute("stackItems"))) {
        System.out.println("  stack " + item.getAttribute("className") + ":" + item.getAttribute("line") + " "
                           + item.getAttribute("name"));
      }
      // The top-level variables come from the state's variables accessor, printed with a two-space
      // indent.
      printVariables(am, sessionId, rows((RowIterator)found.getAttribute("variables")), "  ");
    }
  }

  /**
   * Prints each variable, then recurses on the rows the Variables view object finds for the key
   * made of the session id and that variable's variableId, using -1 for no row limit and two more
   * spaces of indent per level. A variable whose lookup finds no rows ends that branch.
   */
  private static void printVariables(ApplicationModule am, String sessionId, List<Row> variables, String indent) {
    for (Row variable : variables) {
      System.out.println(indent + "variable " + variable.getAttribute("name") + " = " + variable.getAttribute("value"));
      Key key = new Key(new Object[] { sessionId, variable.getAttribute("variableId") });
      printVariables(am, sessionId, Arrays.asList(am.findViewObject("Variables").findByKey(key, -1)), indent + "  ");
    }
  }

  /**
   * Copies the iterator's rows from its current position into a list, leaving the iterator at its
   * end, so callers can loop over accessor rows with a for-each.
   */
  private static List<Row> rows(RowIterator iterator) {
    List<Row> rows = new ArrayList<Row>();
    while (iterator.hasNext()) {
      rows.add(iterator.next());
    }
    return rows;
  }
}
