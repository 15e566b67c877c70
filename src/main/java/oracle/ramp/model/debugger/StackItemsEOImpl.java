/*
 * Declares a programmatic ADF Business Components entity for one stack item in a debug session. A
 * stack item is identified by the session id, the class name and the line together. Attribute
 * indexes come from the nested enum's ordinals. Insert, update and delete posts only print a
 * message and return null, and the lock, rollback and commit hooks defer to
 * ProgrammaticEntityImpl.
 */
package oracle.ramp.model.debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.ProgrammaticEntityImpl;
import oracle.jbo.server.SparseArray;

public class StackItemsEOImpl extends ProgrammaticEntityImpl {

    /**
     * Each attribute's index is firstIndex plus its ordinal, so debugSessionId is 0, DebugState is
     * 8, and count() returns 9.
     */
    protected enum AttributesEnum {
        debugSessionId,
        attrName,
        className,
        line,
        name,
        type,
        ownerName,
        shortOwnerName,
        DebugState;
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
         * Caches the values() array on the first call so that later calls return the same array.
         */
        protected static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * Resolved once at class load, in declaration order.
     */
    public static final int DEBUGSESSIONID = AttributesEnum.debugSessionId.index();
    public static final int ATTRNAME = AttributesEnum.attrName.index();
    public static final int CLASSNAME = AttributesEnum.className.index();
    public static final int LINE = AttributesEnum.line.index();
    public static final int NAME = AttributesEnum.name.index();
    public static final int TYPE = AttributesEnum.type.index();
    public static final int OWNERNAME = AttributesEnum.ownerName.index();
    public static final int SHORTOWNERNAME = AttributesEnum.shortOwnerName.index();
    public static final int DEBUGSTATE = AttributesEnum.DebugState.index();

    /**
     * The three key parts must be passed in the order session id, class name, line, because the
     * array keeps that order. For example, ("s1", "Foo", 12) and ("s1", "Foo", 13) are two
     * different keys.
     */
    public static Key createPrimaryKey(String debugSessionId, String className,
                                       Integer line) {
        return new Key(new Object [] {debugSessionId, className, line});
    }

    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("oracle.ramp.model.debugger.StackItemsEO");
    }

    /**
     * No case writes data: each known operation prints a message and returns null, and any other
     * type also returns null.
     */
    protected HashMap<String, Object> postDataProvider(int operationType,
                                                    ArrayList retAttrNames) {
        switch (operationType) {
        case 1:
            // operation is INSERT
            System.out.println("Insert entity data into custom data sink.");
            return null;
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
     * Returns null whatever key map is passed in.
     */
    protected List<SparseArray> getRowFromDataSource(HashMap<String, Object> origPrimaryKeyMap) {
        return null;
    }

    /**
     * This hook and the two that follow delegate unchanged to the base class.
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
