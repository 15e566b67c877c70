package oracle.ramp.model.debugger;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.controller.DebuggableController;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.server.ProgrammaticViewRowImpl;
import oracle.jbo.server.ViewAttributeDefImpl;

public class DebugStateRowImpl extends ProgrammaticViewRowImpl {
    public static final int ENTITY_SCRIPTDEBUGGERPOLLSTATUSEO = 0;

    /**
     * Creates the row data and hands a payload built from the given attribute
     * values to a new debug controller for that debug session.
     */
    @Override
    public Object createRowData(HashMap attrNameValueMap) {
        Object value = super.createRowData(attrNameValueMap);
        DebugPayload payload = getDebugPayloadFromAttributeMap(attrNameValueMap);
        DebugControllerFactory factory = 
            DebugControllerFactory.getInstance(payload.getDebugSessionId());
        DebuggableController controller = factory.createController();
        controller.setPayload(payload);
        setAttribute(DEBUGSESSIONID, payload.getDebugSessionId());
        
        return value;
    }

    private DebugPayload getDebugPayloadFromAttributeMap(Map attrNameValueMap) {
        DebugPayload payload = new DebugPayload();
        payload.setCommand((String)attrNameValueMap.get("command"));
        payload.setDebugSessionId((String)attrNameValueMap.get("debugSessionId"));
        payload.setDebuggingEnabled(((Integer)attrNameValueMap.get("debugging")) != 0);
        return payload;
    }

    /**
     * Converts AttributeDef values from Object representation to Java primitive (String, for example).
     * This method is an advanced technique used by ViewObjects that get column values from a
     * custom source such as a user defined Java data structure.
     * <p>-- Conversion to String requires format and locale-symantic considerations.</p>
     */
    @Override
    public Object convertToSourceType(ViewAttributeDefImpl attrDef, String sourceType,
                                      Object val) {
        Object value = super.convertToSourceType(attrDef, sourceType, val);
        return value;
    }

    /**
     * Converts Java primitive values &amp; Objects to AttributeDef Object repesentation.
     * This method is an advanced technique used by ViewObjects that get column values from a
     * custom source such as a user defined Java data structure.
     * <p>-- Conversion to String requires format and locale-symantic considerations.</p>
     * <p>See also convertToSourceType()</p>
     */
    public Object convertToAttributeType(ViewAttributeDefImpl attrDef,
                                         Class javaTypeClass, Object val) {
        Object value = super.convertToAttributeType(attrDef, javaTypeClass, val);
        return value;
    }

    protected enum AttributesEnum {
        debugSessionId,
        command,
        code,
        currentClassName,
        debugging,
        interrupted,
        currentObject,
        currentLine,
        ErrorMessage,
        breakpoints,
        stackItems,
        variables;
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;
        
        protected int index() {
            return firstIndex() + ordinal();
        }

        protected static final int firstIndex() {
            return firstIndex;
        }

        protected static int count() {
            return (firstIndex() + staticValues().length);
        }

        protected static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    public static final int DEBUGSESSIONID = AttributesEnum.debugSessionId.index();
    public static final int COMMAND = AttributesEnum.command.index();
    public static final int CODE = AttributesEnum.code.index();
    public static final int CURRENTCLASSNAME = AttributesEnum.currentClassName.index();
    public static final int DEBUGGING = AttributesEnum.debugging.index();
    public static final int INTERRUPTED = AttributesEnum.interrupted.index();
    public static final int CURRENTOBJECT = AttributesEnum.currentObject.index();
    public static final int CURRENTLINE = AttributesEnum.currentLine.index();
    public static final int ERRORMESSAGE = AttributesEnum.ErrorMessage.index();
    public static final int BREAKPOINTS = AttributesEnum.breakpoints.index();
    public static final int STACKITEMS = AttributesEnum.stackItems.index();
    public static final int VARIABLES = AttributesEnum.variables.index();
}
