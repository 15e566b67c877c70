/*
 * Backs a programmatic ADF Business Components entity that holds one debug session's state, keyed
 * by session id, instead of a database row. When postDataProvider receives operation type 1, it
 * looks up the session's current controller through DebugControllerFactory and lets the controller
 * handle its pending request. It then copies the payload's interrupted flag, code, class name,
 * line and object onto this entity's attributes. Update and delete only print a message. Attribute
 * indexes come from the nested enum's ordinals.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.Key;
import oracle.jbo.script.debug.client.controller.DebugControllerFactory;
import oracle.jbo.script.debug.client.controller.DebuggableController;
import oracle.jbo.script.debug.client.model.DebugPayload;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.ProgrammaticEntityImpl;
import oracle.jbo.server.SparseArray;

public class DebugStateEOImpl extends ProgrammaticEntityImpl {

    /**
     * Each attribute's index is firstIndex plus its ordinal, so with firstIndex 0 debugSessionId
     * is 0, Variables is 11, and count() returns 12; reordering the constants shifts every index.
     */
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
        Breakpoints,
        StackItems,
        Variables;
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

        /**
         * Fills the cache from values() on the first call, so later calls reuse that one array.
         */
        protected static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    
    private static final ADFLogger logger = ADFLogger.createADFLogger(DebugStateEOImpl.class);
    /**
     * Index constants are resolved once at class load and follow the enum's declaration order.
     */
    public static final int DEBUGSESSIONID = AttributesEnum.debugSessionId.index();
    public static final int COMMAND = AttributesEnum.command.index();
    public static final int CODE = AttributesEnum.code.index();
    public static final int CURRENTCLASSNAME = AttributesEnum.currentClassName.index();
    public static final int DEBUGGING = AttributesEnum.debugging.index();
    public static final int INTERRUPTED = AttributesEnum.interrupted.index();
    public static final int CURRENTOBJECT = AttributesEnum.currentObject.index();
    public static final int CURRENTLINE = AttributesEnum.currentLine.index();
    public static final int ERRORMESSAGE = AttributesEnum.ErrorMessage.index();
    public static final int BREAKPOINTS = AttributesEnum.Breakpoints.index();
    public static final int STACKITEMS = AttributesEnum.StackItems.index();
    public static final int VARIABLES = AttributesEnum.Variables.index();

    /**
     * The primary key has one part, the session id alone.
     */
    public static Key createPrimaryKey(String debugSessionId) {
        return new Key(new Object [] {debugSessionId});
    }

    /**
     * Looks the definition up by the entity's fully qualified name.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("oracle.ramp.model.debugger.DebugStateEO");
    }

    /**
     * Only the insert case does any work; every other case, and any unmatched type, returns null.
     */
    protected HashMap<String, Object> postDataProvider(int operationType,
                                                    ArrayList retAttrNames) {
        switch (operationType) {
        case 1:
            // operation is INSERT
            System.out.println("Insert entity data into custom data sink.");
            return evaluateDebuggerState();
        case 2:
            // operation is UPDATE
            System.out.println("Update modified entity data into custom data sink.");
            return null;
        case 3:
            // operation is DELETE
            System.out.println("Delete entity from custom data sink.");
            return null;
        }
        return null;
    }

    /**
     * The returned map starts empty and nothing is put into it, because the results go onto this
     * entity through setAttribute.
     */
    private HashMap<String, Object> evaluateDebuggerState() {
        HashMap<String, Object> stateMap = new HashMap<String, Object>();
        // The attribute indexes used here come from DebugStateRowImpl's constants, not from this
        // class's own constants.
        String debugSessionId = (String)getAttribute(DebugStateRowImpl.DEBUGSESSIONID);
        DebugControllerFactory factory = 
            DebugControllerFactory.getInstance(debugSessionId);
        DebuggableController controller = factory.getCurrentController();
        
        // When the request throws, the exception is logged and its message is stored in
        // ErrorMessage. The method still goes on to read the controller's payload, so the
        // remaining attributes are filled either way.
        try {
            controller.handleRequest();
        } catch (Exception ex) {
            logger.severe(ex);
            setAttribute(DebugStateRowImpl.ERRORMESSAGE, ex.getLocalizedMessage());
        }
        
        DebugPayload payload = controller.getPayload();
        // The boolean flag is stored as the number 1 or 0, not as a Boolean.
        setAttribute(DebugStateRowImpl.INTERRUPTED, payload.isInterrupted() ? 1 : 0);
        setAttribute(DebugStateRowImpl.CODE, payload.getCode());
        setAttribute(DebugStateRowImpl.CURRENTCLASSNAME, payload.getClassName());
        setAttribute(DebugStateRowImpl.CURRENTLINE, payload.getLine());
        setAttribute(DebugStateRowImpl.CURRENTOBJECT, payload.getObject());
        return stateMap;
    }

    protected List<SparseArray> getRowFromDataSource(HashMap<String, Object> origPrimaryKeyMap) {
        return null;
    }

    /**
     * This hook and the two that follow only delegate to ProgrammaticEntityImpl.
     */
    @Override
    protected void lockDataProvider(boolean lock) {
        super.lockDataProvider(lock);
    }

    @Override
    public void rollbackDataProvider() {
        super.rollbackDataProvider();
    }

    @Override
    public void commitDataProvider(ProgrammaticEntityImpl.CommitActionType commitActionType) {
        super.commitDataProvider(commitActionType);
    }
}
