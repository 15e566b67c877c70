/*
 * Turns a debugger VariablesModel and its descendants into a tree of VariablesItemModel nodes.
 * DebugStateModel uses it for top-level variables and VariablesImpl uses it for a variable's
 * children.
 */
package oracle.ramp.model.debugger.utils;

import java.util.List;

import oracle.jbo.script.debug.client.model.json.VariablesModel;
import oracle.ramp.model.debugger.model.VariablesItemModel;

public class DebuggerUtils {
  public DebuggerUtils() {
    super();
  }
  
  // Utility method to construct a Node (VariablesItemModel) that represents a node in the tree model part of the data provider.
  public static VariablesItemModel createVariableNode(VariablesModel variable, int parentVariableId, String debugSessionId) {
    VariablesItemModel variableItemModel = new VariablesItemModel();
    variableItemModel.setDebugSessionId(debugSessionId);
    // The node id is the source object's hashCode. VariablesImpl.findVariableById matches key ids
    // against this same value.
    variableItemModel.setVariableId(variable.hashCode());
    variableItemModel.setParentVariableId(parentVariableId);
    variableItemModel.setName(variable.getName());
    variableItemModel.setType(variable.getType());
    variableItemModel.setShortType(variable.getShortType());
    variableItemModel.setValue(variable.getValue());
    List<VariablesModel> children = variable.getChildren();
    if (children != null) {
      // hasChildren is 1 only when the list has at least one entry; an empty or null list gives 0.
      variableItemModel.setHasChildren(children.size() == 0 ? 0 : 1);
      for (VariablesModel child : children) {
        // Recursion passes this node's id down as the child's parent id. For example, root A
        // (parent 0) with child B gives B.parentVariableId = A's hashCode. Recursion depth equals
        // the tree's depth.
        VariablesItemModel childNode = createVariableNode(child, variableItemModel.getVariableId(), debugSessionId);
        variableItemModel.addChild(childNode);
      }
    } else {
      variableItemModel.setHasChildren(0);
    }
    return variableItemModel;
  }
}
