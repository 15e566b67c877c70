package oracle.ramp.model;

import java.util.HashMap;

import oracle.jbo.server.ProgrammaticViewRowImpl;
import oracle.jbo.server.ViewAttributeDefImpl;

// ---------------------------------------------------------------------
// ---    LogRecordsRowImpl:  LogRecordsRow business components.
// ---------------------------------------------------------------------
public class LogRecordsRowImpl extends ProgrammaticViewRowImpl {
    protected static enum AttributesEnum {
        ModuleId,
        UserId,
        MessageText,
        SupplementalAttributes,
        SequenceNumber,
        LocalizedTimeStamp,
        LogMessage;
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

    public static final int MODULEID = AttributesEnum.ModuleId.index();
    public static final int USERID = AttributesEnum.UserId.index();
    public static final int MESSAGETEXT = AttributesEnum.MessageText.index();
    public static final int SUPPLEMENTALATTRIBUTES =
        AttributesEnum.SupplementalAttributes.index();
    public static final int SEQUENCENUMBER =
        AttributesEnum.SequenceNumber.index();
    public static final int LOCALIZEDTIMESTAMP =
        AttributesEnum.LocalizedTimeStamp.index();
    public static final int LOGMESSAGE = AttributesEnum.LogMessage.index();

    /**This is the default constructor (do not remove).
     */
    public LogRecordsRowImpl() {
    }

    /**Gets the attribute value for ModuleId using the alias name ModuleId*
       @return the ModuleId*/

    public String getModuleId() {
        return (String)getAttributeInternal(MODULEID);
    }

    /**Gets the attribute value for UserId using the alias name UserId*
       @return the UserId*/

    public String getUserId() {
        return (String)getAttributeInternal(USERID);
    }

    /**Gets the attribute value for MessageText using the alias name MessageText*
       @return the MessageText*/

    public String getMessageText() {
        return (String)getAttributeInternal(MESSAGETEXT);
    }

    /**Gets the attribute value for SupplementalAttributes using the alias name SupplementalAttributes*
       @return the SupplementalAttributes*/

    public String getSupplementalAttributes() {
        return (String)getAttributeInternal(SUPPLEMENTALATTRIBUTES);
    }

    /**Gets the attribute value for SequenceNumber using the alias name SequenceNumber*
       @return the SequenceNumber*/

    public Integer getSequenceNumber() {
        return (Integer)getAttributeInternal(SEQUENCENUMBER);
    }

    /**Gets the attribute value for LocalizedTimeStamp using the alias name LocalizedTimeStamp*
       @return the LocalizedTimeStamp*/

    public String getLocalizedTimeStamp() {
        return (String)getAttributeInternal(LOCALIZEDTIMESTAMP);
    }

    /**Gets the attribute value for LogMessage using the alias name LogMessage*
       @return the LogMessage*/

    public String getLogMessage() {
        return (String)getAttributeInternal(LOGMESSAGE);
    }

public Object createRowData(HashMap attrNameValueMap)
    {
        Object value = super.createRowData(attrNameValueMap);
        return value;
    }

public Object convertToSourceType(ViewAttributeDefImpl attrDef,
                                     String propertyName,
                                     Object val)
    {
        Object value = super.convertToSourceType(attrDef, propertyName, val);
        return value;
    }

public Object convertToAttributeType(ViewAttributeDefImpl attrDef,
                                        Class javaTypeClass,
                                        Object val)
    {
        Object value =
            super.convertToAttributeType(attrDef, javaTypeClass, val);
        return value;
    }
}
