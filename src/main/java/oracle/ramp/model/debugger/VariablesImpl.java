/*
 * Supplies debugger variable rows to a programmatic view object in two ways. retrieveDataByKey
 * goes back to the session's live debug payload, finds a variable by id and builds fresh nodes for
 * its children. getScrollableData instead returns nodes already built and held by the master row.
 * Variable ids are the hash codes assigned in DebuggerUtils.createVariableNode, and the search
 * here compares against them.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.common.NamedObjectImpl;
import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.controller.DebuggableController;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.script.debug.client.model.json.VariablesModel;
import oracle.jbo.server.ProgrammaticViewObjectImpl;
import oracle.ramp.model.debugger.model.DebugStateModel;
import oracle.ramp.model.debugger.model.VariablesItemModel;
import oracle.ramp.model.debugger.utils.DebuggerUtils;

public class VariablesImpl extends ProgrammaticViewObjectImpl {
  public VariablesImpl() {
  }

  public NamedObjectImpl getParent() {
    return super.getParent();
  }

  public Collection<Object> getRangePagingData(RangePagingDataFilter filter) {
    Collection<Object> value = super.getRangePagingData(filter);
    return value;
  }

  /**
   * The key must hold exactly two values, a String session id and an Integer variable id; any
   * other shape yields an empty list. If the id matches nothing, the result is also empty. Each
   * child is turned into a full node subtree whose parentVariableId is the looked-up id.
   */
  public Collection<Object> retrieveDataByKey(Key key, int pageSize) {
    Object[] values = key.getKeyValues();
    ArrayList rows = new ArrayList();
    if (values != null && values.length == 2) {
      String debugSessionId = (String)values[0];
      // The Integer is unboxed when passed to findVariableById, so a null id throws
      // NullPointerException.
      Integer currentVariableId = (Integer)values[1];
      DebugControllerFactory factory = DebugControllerFactory.getInstance(debugSessionId);
      DebuggableController controller = factory.getCurrentController();
      DebugPayload payload = controller.getPayload();
      List<VariablesModel> variables = payload.getVariables();
      VariablesModel currentVariable = findVariableById(variables, currentVariableId);
      if (currentVariable != null) {
        List<VariablesModel> children = currentVariable.getChildren();
        for (VariablesModel child : children) {
          rows.add(DebuggerUtils.createVariableNode(child, currentVariableId, debugSessionId));
        }
      }
    }
    return rows;
  }
  
  // Variables are identified by their hash code; searches the whole tree depth-first.
  private VariablesModel findVariableById(List<VariablesModel> variables, int variableId) {
    if (variables == null) {
      return null;
    }
    for (VariablesModel variable : variables) {
      // The search is pre-order: a node is tested before its descendants, and earlier siblings
      // before later ones. If two variables share a hash code, the first one reached wins.
      if (variable.hashCode() == variableId) {
        return variable;
      }
      VariablesModel match = findVariableById(variable.getChildren(), variableId);
      if (match != null) {
        return match;
      }
    }
    return null;
  }

  /**
   * The type of the master row picks the level. A DebugStateModel gives its top-level variables, a
   * VariablesItemModel gives its children, and any other master gives an empty collection. A null
   * list on either master also gives an empty collection.
   */
  public Collection<Object> getScrollableData(ScrollableDataFilter filter) {
    Object masterData = filter.getMasterData();
    Collection<Object> data = new ArrayList<Object>();
    if (masterData instanceof DebugStateModel) {
      DebugStateModel debugState = (DebugStateModel)filter.getMasterData();
      List<VariablesItemModel> variables = debugState.getVariables();
      if (variables != null) {
        data.addAll(variables);
      }
    } else if (masterData instanceof VariablesItemModel) {
      VariablesItemModel parentVariable = (VariablesItemModel)filter.getMasterData();
      List<VariablesItemModel> children = parentVariable.getChildren();
      if (children != null) {
        data.addAll(children);
      }
    }
    return data;
  }
}
