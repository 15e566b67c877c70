/*
 * Tests the script debugger views of the application module. DebugSessionId yields a new session
 * id on each query. Inserting a DebugState row with a session id and command and then committing
 * runs that command and fills the same row with the session's state. stoppedSession uses
 * DebugControllerFactory to report a stop for a session, with one stack frame and a variable order
 * with two children. Tests then read the stop fields, the stackItems and variables detail rows,
 * and the Variables view by key, and check resume and an unknown command.
 */
package oracle.ramp.model.debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.script.debug.client.model.json.StackModel;
import oracle.jbo.script.debug.client.model.json.VariablesModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DebuggerTest {
  private ApplicationModule am;
  /**
   * Set by stoppedSession. Its hashCode is the variableId expected for it and the parentVariableId
   * expected for its two children.
   */
  private VariablesModel order;

  @BeforeEach
  void setUp() {
    am = Configuration.createRootApplicationModule("oracle.ramp.model.AppModule", "AppModuleLocal");
  }

  @AfterEach
  void tearDown() {
    Configuration.releaseRootApplicationModule(am, true);
  }

  private String openSession() {
    ViewObject sessions = am.findViewObject("DebugSessionId");
    sessions.executeQuery();
    // Each query gives a new id, so two calls give two sessions, as aNewSessionIdIsAUuidPerQuery
    // checks.
    return (String)sessions.next().getAttribute("debugSessionId");
  }

  // A session whose script the engine stopped at line 3 of Order, with variable order {id, total}.
  private String stoppedSession() {
    String sessionId = openSession();
    order = new VariablesModel("order", "java.util.Map", "Map", null);
    order.getChildren().add(new VariablesModel("id", "java.lang.Integer", "Integer", "7"));
    order.getChildren().add(new VariablesModel("total", "java.lang.Double", "Double", "9.5"));
    // The code text, class name, line and current object given here are what a later command on
    // this session must report in the DebugState row.
    DebugControllerFactory.getInstance(sessionId).reportStop("def order = load()", "Order", 3, "Order",
      List.of(new StackModel("trigger", "Order", 3, "run", "script", "oracle.Order", "Order")), List.of(order));
    return sessionId;
  }

  /**
   * The command runs when the insert is committed, and the results are read from this same row
   * afterwards; a failing command does not throw here but ends in the row's ErrorMessage.
   */
  private Row send(String sessionId, String command) {
    ViewObject states = am.findViewObject("DebugState");
    Row state = states.createRow();
    state.setAttribute("debugSessionId", sessionId);
    state.setAttribute("command", command);
    state.setAttribute("debugging", 1);
    states.insertRow(state);
    am.getTransaction().commit();
    return state;
  }

  private Row findState(String sessionId) {
    // DebugState is keyed by session id alone, so one row is asked for.
    return am.findViewObject("DebugState").findByKey(new Key(new Object[] { sessionId }), 1)[0];
  }

  /**
   * Fails the test if the iterator holds more than one row.
   */
  private static Row only(RowIterator rows) {
    Row row = rows.next();
    assertFalse(rows.hasNext());
    return row;
  }

  @Test
  void aNewSessionIdIsAUuidPerQuery() {
    String first = openSession();
    // Parsing and printing back must give the same string, so the id is a UUID in its canonical
    // lower-case hyphenated form.
    assertEquals(first, UUID.fromString(first).toString());
    assertNotEquals(first, openSession());
  }

  @Test
  void aCommandOnAStoppedSessionReportsTheStop() {
    // The session was stopped before the command, so start reports interrupted as 1, with the
    // stop's class, line, code and object and no error.
    Row state = send(stoppedSession(), "start");
    assertEquals(1, state.getAttribute("interrupted"));
    assertEquals("Order", state.getAttribute("currentClassName"));
    assertEquals(3, state.getAttribute("currentLine"));
    assertEquals("def order = load()", state.getAttribute("code"));
    assertEquals("Order", state.getAttribute("currentObject"));
    assertNull(state.getAttribute("ErrorMessage"));
  }

  @Test
  void aQueryWithAPayloadRunsItsCommandBeforeThereIsACurrentRow() {
    // The payload is set on the view object and runs on executeQuery, before any DebugState row
    // exists.
    DebugStateImpl states = (DebugStateImpl)am.findViewObject("DebugState");
    DebugPayload payload = new DebugPayload();
    payload.setDebugSessionId(openSession());
    payload.setCommand("stop");
    payload.setDebuggingEnabled(true);
    states.setPayload(payload);
    states.executeQuery();
    // After the stop command the payload reports debugging as false, and the query still yields a
    // state row.
    assertFalse(payload.isDebugging());
    assertTrue(states.hasNext());
  }

  @Test
  void theStateGivesTheStackAndTheVariableTree() {
    String sessionId = stoppedSession();
    send(sessionId, "start");
    Row state = findState(sessionId);
    assertEquals(1, state.getAttribute("interrupted"));

    // stackItems holds one frame per reported stack entry, and each frame carries the session id
    // as well as the frame's own fields.
    Row frame = only((RowIterator)state.getAttribute("stackItems"));
    assertEquals(Arrays.asList(sessionId, "Order", 3, "run", "oracle.Order"),
                 Arrays.asList(frame.getAttribute("debugSessionId"), frame.getAttribute("className"),
                               frame.getAttribute("line"), frame.getAttribute("name"), frame.getAttribute("ownerName")));

    Row variable = only((RowIterator)state.getAttribute("variables"));
    // A top-level variable has parentVariableId 0, and hasChildren is 1 because order has two
    // children.
    assertEquals(Arrays.asList("order", order.hashCode(), 0, 1),
                 Arrays.asList(variable.getAttribute("name"), variable.getAttribute("variableId"),
                               variable.getAttribute("parentVariableId"), variable.getAttribute("hasChildren")));
    // The Variables accessor gives a variable's children in the order they were added: id first,
    // then total.
    RowIterator children = (RowIterator)variable.getAttribute("Variables");
    Row id = children.next();
    assertEquals(Arrays.asList("id", "7", order.hashCode(), 0),
                 Arrays.asList(id.getAttribute("name"), id.getAttribute("value"),
                               id.getAttribute("parentVariableId"), id.getAttribute("hasChildren")));
    assertEquals("total", only(children).getAttribute("name"));
  }

  @Test
  void variablesFindByKeyGivesThatVariablesChildren() {
    String sessionId = stoppedSession();
    send(sessionId, "start");
    // The key (session id, variable id) gives that variable's children, and -1 asks for all
    // matching rows, here both children of order.
    Row[] children = am.findViewObject("Variables").findByKey(new Key(new Object[] { sessionId, order.hashCode() }), -1);
    assertEquals(2, children.length);
    assertEquals("id", children[0].getAttribute("name"));
    assertEquals("9.5", children[1].getAttribute("value"));
  }

  @Test
  void resumeClearsTheInterruption() {
    String sessionId = stoppedSession();
    send(sessionId, "start");
    Row state = send(sessionId, "resume");
    // Resume clears interrupted to 0 and leaves the session with no stack frames.
    assertEquals(0, state.getAttribute("interrupted"));
    assertFalse(((RowIterator)findState(sessionId).getAttribute("stackItems")).hasNext());
  }

  @Test
  void anUnknownCommandEndsInTheErrorMessage() {
    Row state = send(stoppedSession(), "bogus");
    // The unknown command ends in this message rather than a commit failure, and interrupted is 0
    // although the session was stopped.
    assertEquals("Unknown debugger command: bogus", state.getAttribute("ErrorMessage"));
    assertEquals(0, state.getAttribute("interrupted"));
  }
}
