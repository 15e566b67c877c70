// Stand-in for the ADF script debugger's DebuggableController (part of the host's script engine):
// carries out its payload's command once, then fills the payload with the session's state.
package oracle.jbo.script.debug.client.controller;

import oracle.jbo.script.debug.client.model.DebugPayload;

public class DebuggableController {
  private final DebugControllerFactory session;
  private DebugPayload payload;
  private boolean handled;

  DebuggableController(DebugControllerFactory session) {
    this.session = session;
  }

  public DebugPayload getPayload() {
    return payload;
  }

  public void setPayload(DebugPayload payload) {
    this.payload = payload;
    this.handled = false;
  }

  /** start: the state only; resume, stepOver: past the current stop; stop: debugging off. */
  public void handleRequest() {
    synchronized (session) {
      if (!handled) {
        handled = true;
        String command = payload.getCommand();
        if ("resume".equals(command) || "stepOver".equals(command)) {
          session.stops.poll();
        } else if (!"start".equals(command) && !"stop".equals(command)) {
          throw new IllegalArgumentException("Unknown debugger command: " + command);
        }
        session.debugging = payload.isDebugging() && !"stop".equals(command);
      }
      DebugPayload stop = session.debugging ? session.stops.peek() : null;
      payload.setDebuggingEnabled(session.debugging);
      payload.setInterrupted(stop != null);
      if (stop == null) {
        stop = new DebugPayload();
      }
      payload.setCode(stop.getCode());
      payload.setClassName(stop.getClassName());
      payload.setLine(stop.getLine());
      payload.setObject(stop.getObject());
      payload.setStackItems(stop.getStackItems());
      payload.setVariables(stop.getVariables());
    }
  }
}
