// Stand-in for the ADF script debugger's DebugPayload (part of the host's script engine): a command
// for a debug session and, once handled, the session's state.
package oracle.jbo.script.debug.client.model;

import java.util.List;

import oracle.jbo.script.debug.client.model.json.StackModel;
import oracle.jbo.script.debug.client.model.json.VariablesModel;

public class DebugPayload {
  private String debugSessionId;
  private String command;
  private boolean debugging;
  private boolean interrupted;
  private String code;
  private String className;
  private int line;
  private String object;
  private List<StackModel> stackItems;
  private List<VariablesModel> variables;

  public String getDebugSessionId() {
    return debugSessionId;
  }

  public void setDebugSessionId(String debugSessionId) {
    this.debugSessionId = debugSessionId;
  }

  public String getCommand() {
    return command;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public boolean isDebugging() {
    return debugging;
  }

  public void setDebuggingEnabled(boolean debugging) {
    this.debugging = debugging;
  }

  public boolean isInterrupted() {
    return interrupted;
  }

  public void setInterrupted(boolean interrupted) {
    this.interrupted = interrupted;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public int getLine() {
    return line;
  }

  public void setLine(int line) {
    this.line = line;
  }

  public String getObject() {
    return object;
  }

  public void setObject(String object) {
    this.object = object;
  }

  public List<StackModel> getStackItems() {
    return stackItems;
  }

  public void setStackItems(List<StackModel> stackItems) {
    this.stackItems = stackItems;
  }

  public List<VariablesModel> getVariables() {
    return variables;
  }

  public void setVariables(List<VariablesModel> variables) {
    this.variables = variables;
  }
}
