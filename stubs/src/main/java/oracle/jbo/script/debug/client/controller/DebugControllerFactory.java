// Stand-in for the ADF script debugger's DebugControllerFactory (part of the host's script engine):
// one per debug session, holding the stops that the script engine reports and the current controller.
package oracle.jbo.script.debug.client.controller;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.script.debug.client.model.json.StackModel;
import oracle.jbo.script.debug.client.model.json.VariablesModel;

public class DebugControllerFactory {
  private static final Map<String, DebugControllerFactory> sessions = new HashMap<String, DebugControllerFactory>();

  final LinkedList<DebugPayload> stops = new LinkedList<DebugPayload>();
  boolean debugging;
  private DebuggableController currentController;

  public static synchronized DebugControllerFactory getInstance(String debugSessionId) {
    DebugControllerFactory factory = sessions.get(debugSessionId);
    if (factory == null) {
      factory = new DebugControllerFactory();
      sessions.put(debugSessionId, factory);
    }
    return factory;
  }

  /** The factory of the session that has no id. */
  public static DebugControllerFactory getInstance() {
    return getInstance(null);
  }

  public synchronized DebuggableController createController() {
    currentController = new DebuggableController(this);
    return currentController;
  }

  public synchronized DebuggableController getCurrentController() {
    return currentController;
  }

  /** Host side: the script engine reports that the session's script stopped there. */
  public synchronized void reportStop(String code, String className, int line, String object,
                                      List<StackModel> stack, List<VariablesModel> variables) {
    DebugPayload stop = new DebugPayload();
    stop.setCode(code);
    stop.setClassName(className);
    stop.setLine(line);
    stop.setObject(object);
    stop.setStackItems(stack);
    stop.setVariables(variables);
    stops.add(stop);
  }
}
