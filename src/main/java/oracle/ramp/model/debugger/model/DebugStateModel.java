/*
 * Takes a snapshot of one debug session when it is constructed. It fetches the session's current
 * controller, calls handleRequest, then copies scalar fields from the payload. Only when the
 * payload reports an interruption does it copy the stack frames into StackItemModel objects and
 * turn each variable tree into VariablesItemModel nodes. Later setters overwrite the copied values
 * but do not contact the controller again.
 */
package oracle.ramp.model.debugger.model;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.controller.DebuggableController;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.script.debug.client.model.json.StackModel;
import oracle.jbo.script.debug.client.model.json.VariablesModel;
import oracle.ramp.model.debugger.utils.DebuggerUtils;

public class DebugStateModel {
  /**
   * This value is the parentVariableId given to top-level variables. Child nodes get their
   * parent's hash code instead.
   */
  private static final int ROOT_VARIABLE_ID = 0;
  private String debugSessionId;
  private String currentObject;
  private int currentLine;
  private String currentClassName;
  private String code;
  private String command;
  private boolean debugging;
  /**
   * Stored as 1 or 0, not as a boolean, mapped from payload.isInterrupted().
   */
  private int interrupted;
  /**
   * The constructor never sets this field; it is only filled through setErrorMessage.
   */
  private String errorMessage;
  private List<StackItemModel> stackItems;
  private List<VariablesItemModel> variables;
  
  public DebugStateModel(String debugSessionId) {
    this.debugSessionId = debugSessionId;
    DebugControllerFactory factory = DebugControllerFactory.getInstance(debugSessionId);
    DebuggableController controller = factory.getCurrentController();
    // Runs once per construction, before the payload is read. Every field below comes from the
    // payload obtained after this call.
    controller.handleRequest();
    DebugPayload payload = controller.getPayload();
    currentObject = payload.getObject();
    currentLine = payload.getLine();
    currentClassName = payload.getClassName();
    code = payload.getCode();
    command = payload.getCommand();
    debugging = payload.isDebugging();
    interrupted = payload.isInterrupted() ? 1 : 0;
    // When the session is not interrupted, stackItems and variables stay null.
    // VariablesImpl.getScrollableData treats a null variables list as empty.
    if (payload.isInterrupted()) {
      List<StackModel> items = payload.getStackItems();
      stackItems = new ArrayList<StackItemModel>();
      // Each frame is copied field by field, and each copy is stamped with this session id.
      for (StackModel stackItem : items) {
        StackItemModel stackItemModel = new StackItemModel();
        stackItemModel.setDebugSessionId(debugSessionId);
        stackItemModel.setAttrName(stackItem.getAttrName());
        stackItemModel.setClassName(stackItem.getClassName());
        stackItemModel.setLine(stackItem.getLineNum());
        stackItemModel.setName(stackItem.getName());
        stackItemModel.setOwnerName(stackItem.getOwnerName());
        stackItemModel.setShortOwnerName(stackItem.getShortOwnerName());
        stackItemModel.setType(stackItem.getType());
        stackItems.add(stackItemModel);
      }
      List<VariablesModel> variablesList = payload.getVariables();
      variables = new ArrayList<VariablesItemModel>();
      for (VariablesModel variable : variablesList) {
        // Builds the whole subtree of each top-level variable eagerly, so a paused session's full
        // variable tree is held in memory by this object.
        VariablesItemModel variableNode = DebuggerUtils.createVariableNode(variable, ROOT_VARIABLE_ID, debugSessionId);
        variables.add(variableNode);
      }
    }
  }

  public void setDebugSessionId(String debugSessionId) {
    this.debugSessionId = debugSessionId;
  }

  public String getDebugSessionId() {
    return debugSessionId;
  }

  public void setCurrentObject(String currentObject) {
    this.currentObject = currentObject;
  }

  public String getCurrentObject() {
    return currentObject;
  }

  public void setCurrentLine(int currentLine) {
    this.currentLine = currentLine;
  }

  public int getCurrentLine() {
    return currentLine;
  }

  public void setCurrentClassName(String currentClassName) {
    this.currentClassName = currentClassName;
  }

  public String getCurrentClassName() {
    return currentClassName;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public String getCommand() {
    return command;
  }

  public void setDebugging(boolean debugging) {
    this.debugging = debugging;
  }

  public boolean isDebugging() {
    return debugging;
  }

  public void setInterrupted(int interrupted) {
    this.interrupted = interrupted;
  }

  public int getInterrupted() {
    return interrupted;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setStackItems(List<StackItemModel> stackItems) {
    this.stackItems = stackItems;
  }

  public List<StackItemModel> getStackItems() {
    return stackItems;
  }

  public void setVariables(List<VariablesItemModel> variables) {
    this.variables = variables;
  }

  public List<VariablesItemModel> getVariables() {
    return variables;
  }
}
