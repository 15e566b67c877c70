/*
 * Supplies the rows of a view object from script diagnostic log entries rather than from a SQL
 * query. A fetch enters through getScrollableData, which calls getScriptLogs. That method gathers
 * the applied view criteria and the bind-variable parameters, then opens the log repository at a
 * path built from the domain.home and weblogic.Name system properties. It adds conditions for the
 * current application name, mode and user and for a fixed script module id, optionally flushes
 * logger handlers, runs the query and turns each record into an ordered attribute map. The static
 * field and operator maps translate view attribute names and criteria operator strings into
 * repository columns, operator codes and regex wrapping. The instance field count carries a
 * running sequence number that is seeded from the BindRowCounter bind variable on each fetch.
 */
package oracle.ramp.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.util.DiagnosticsUtilityForABCS;
import oracle.core.ojdl.LogMessage;
import oracle.core.ojdl.logging.config.LoggingConfigurationDocument;
import oracle.core.ojdl.query.AndCondition;
import oracle.core.ojdl.query.Condition;
import oracle.core.ojdl.query.LogQueryException;
import oracle.core.ojdl.query.LogRepository;
import oracle.core.ojdl.query.LogRepositoryQuery;
import oracle.core.ojdl.query.LogResultSet;
import oracle.core.ojdl.query.NotCondition;
import oracle.core.ojdl.query.SimpleCondition;
import oracle.core.ojdl.query.TimestampCondition;
import oracle.core.ojdl.reader.LogRecord;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RangePagingDataFilter;
import oracle.jbo.ScrollableDataFilter;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.server.ViewRowImpl;

/**
 * Rows reach the base class as a collection of attribute maps from getScrollableData. rowQualifies
 * accepts each row, so any narrowing happens in the log repository query and not in memory.
 */
public class LogRecordsImpl extends BaseProgrammaticViewObjectImpl {
    private static final String BUNDLE = "oracle.adf.businesseditor.model.ModelBundle";
    private static final String BUNDLE_KEY_PREFIX = LogRecordsImpl.class.getName();

        // Attribute names
        public static final String ORIGINATING_TIMESTAMP = "OriginatingTimestamp";
        public static final String NORMALIZED_TIMESTAMP = "NormalizedTimestamp";
        public static final String ORGANIZATION_ID = "OrganizationId";
        public static final String INSTANCE_ID = "InstanceId";
        public static final String COMPONENT_ID = "ComponentId";
        public static final String MESSAGE_ID = "MessageId";
        public static final String MESSAGE_TYPE = "MessageType";
        public static final String MESSAGE_LEVEL = "MessageLevel";
        public static final String HOST_ID = "HostId";
        public static final String HOST_NETWORK_ADDRESS = "HostNetworkAddress";
        public static final String MODULE_ID = "ModuleId";
        public static final String PROCESS_ID = "ProcessId";
        public static final String THREAD_ID = "ThreadId";
        public static final String USER_ID = "UserId";
        public static final String UNIQUE_ID = "UniqueId";
        public static final String REFERENCE_ID = "ReferenceId";

        public static final String ENTERPRISE_ID = "EnterpriseId";
        public static final String ENTERPRISE_NAME = "EnterpriseName";
        public static final String SRC_CLASS = "SrcClass";
        public static final String SRC_METHOD = "SrcMethod";
        public static final String SRC_FILE = "SrcFile";
        public static final String SRC_LINE = "SrcLine";

        public static final String MESSAGE_TEXT = "MessageText";

        public static final String FLUSH_LOGGER = "FlushLogger";
        public static final String ENABLE_FLUSH = "EnableFlush";
        public static final String CONFIGURATION_DIRECTORY = "ConfigurationDirectory";
        public static final String CONFIGURATION_FILE = "ConfigurationFile";
        public static final String HANDLER_NAME = "HandlerName";
        public static final String PATH_PROPERTY = "PathProperty";
        public static final String MAX_ROWS = "MaxRows";
        public static final String LATEST_ROWS = "LatestRows";

        public static final String BIND_MODULE_ID = "BindModuleId";
        public static final String BIND_USER_ID = "BindUserId";
        public static final String BIND_FROM_TIME_STAMP = "BindFromTimeStamp";

        public static final String FROM_TIME_STAMP = "FromTimeStamp";

        public static final String ROW_COUNTER = "rowCounter";

        // Bind names
        public static final String BIND_MAX_ROWS = "MaxRows";

        // Defaults
        private static final Boolean DEFAULT_ENABLE_FLUSH = Boolean.TRUE;
        private static final String DEFAULT_CONFIGURATION_FILE = "logging.xml";
        private static final String DEFAULT_HANDLER_NAME = "odl-handler";
        private static final String DEFAULT_PATH_PROPERTY = "path";
        /**
         * Caps each query at 250 records. addBindConditions passes this value to setMaxRecords
         * together with DEFAULT_LATEST_ROWS.
         */
        private static final Integer DEFAULT_MAX_ROWS = 250;
        private static final Boolean DEFAULT_LATEST_ROWS = Boolean.TRUE;

    private static final ADFLogger logger =
            ADFLogger.createADFLogger(LogRecordsImpl.class);

    /**
     * Built once when the class loads. Keys are view attribute names; values give the repository
     * column and whether it is a plain, supplemental, timestamp or normalized timestamp field,
     * which decides how createCondition builds a condition.
     */
    private static final Map<String,FieldDescriptor> fieldMap =
            createFieldMap();

    /**
     * Built once when the class loads. Keys are the operator strings found on view criteria items.
     * An operator that is missing here makes createSimpleCondition return null, so that criterion
     * adds no condition.
     */
    private static final Map<String,QueryOperator> operatorMap =
            createOperatorMap();

    /**
     * Key used in the field map for the supplemental detail column.
     */
    private static final String SUPPL_DETAIL = "Supplemental Attributes";

    private static final String LOCALIZED_TS = "Localized TimeStamp";
    private static final String SEQUENCE_NUMBER = "SequenceNumber";
    
    private static final int DEFAULT_ROW_COUNT_RESET = 0;
    public static final String BIND_ROW_COUNTER = "BindRowCounter";
    /**
     * Running sequence number shared by one fetch. getScriptLogs seeds it from the BindRowCounter
     * parameter, or 0 by default, and increments it once per non-null record.
     */
    private int count;
    
    private static final String LOCALIZEDTIMESTAMP = "LocalizedTimeStamp";
    private static final String LOG_MESSAGE = "LogMessage";
    /**
     * addBindConditions restricts each query to this module id through an equals condition on the
     * MODULE_ID column.
     */
    private static final String SCRIPT_MODULE_ID = "oracle.adf.model.log.ApplicationScript";
    
    /**
     * The filter argument is not consulted; each call runs a fresh log query through
     * getScriptLogs.
     */
    protected Collection<Object> getScrollableData(ScrollableDataFilter dataFilter) {
        return getScriptLogs();
    }

    /**
     * Accepting every row is consistent with the conditions already being applied in the
     * repository query.
     */
    protected boolean rowQualifies(ViewRowImpl viewRowImpl) {
        return true;
    }
   
    private String localizeTimeStamp(Long timeStamp) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
        // output uses the JVM default time zone and locale: abbreviated month, day, year, two
        // spaces, 12-hour time with an AM/PM marker and the zone name.
        SimpleDateFormat localFormatter = new SimpleDateFormat("MMM dd, yyyy  hh:mm:ss a zzz");
        Timestamp t = new Timestamp(timeStamp);
        return localFormatter.format(t);
    }

    private Collection<Object> getScriptLogs() {       
        // Initial capacity only; the list grows as needed, and the query itself is capped at
        // DEFAULT_MAX_ROWS records.
        Collection<Object> data = new ArrayList<Object>(500);
        LogResultSet result = null;

        // Create the request map
        Map<String, QueryCriteria> criteria = loadCriteria();
        Map parameters = loadParameters();
        // setAttribute never stores null, so the default 0 survives when the bind variable is
        // unset. With BindRowCounter set to 250, the first record of this fetch gets sequence
        // number 251.
        count = getAttribute(Integer.class, parameters, BIND_ROW_COUNTER);
        // A query failure here surfaces as a JboException from loadLogRecords, before the try
        // block, so there is no result set to close yet.
        result = loadLogRecords(criteria, parameters);
        
        try {
            while (result.next()) {
                LogRecord record = result.getLogRecord();
                if (record != null) {
                    // The counter advances for each non-null record before the message is checked.
                    // If the third record yields no LogMessage, the rows kept are numbered 1, 2, 4
                    // (with a seed of 0).
                    count ++;
                    LogMessage message = record.toLogMessage();
                    if (message != null) {
                        // LinkedHashMap keeps the attributes in insertion order. The keys are the
                        // row class's attribute enum names, so they must stay in step with
                        // LogRecordsRowImpl.
                        Map<String, Object> logs = new LinkedHashMap<String, Object>(27);
                        logs.put(LogRecordsRowImpl.AttributesEnum.ModuleId.name(), message.getModuleId());
                        logs.put(LogRecordsRowImpl.AttributesEnum.UserId.name(), message.getUserId());     
                        logs.put(LogRecordsRowImpl.AttributesEnum.MessageText.name(), message.getMessageText());
                        logs.put(LogRecordsRowImpl.AttributesEnum.SupplementalAttributes.name(), message.getSupplDetail());
                        logs.put(LogRecordsRowImpl.AttributesEnum.SequenceNumber.name(), count);
                        // Both LocalizedTimeStamp and the LogMessage prefix use the same
                        // formatter, so the two show identical time text for a row.
                        logs.put(LogRecordsRowImpl.AttributesEnum.LocalizedTimeStamp.name(), localizeTimeStamp(message.getTimestamp()));
                        logs.put(LogRecordsRowImpl.AttributesEnum.LogMessage.name(), formatLogMessage(message));            
                        data.add(logs);
                    }
                }
            }
        } catch (LogQueryException e) {
        } finally {
            try {
                // Closing the result set here also closes its query and repository through
                // closeResources, whether iteration finished or stopped on an exception.
                closeResources(result);
            } catch (LogQueryException e) {
            }
        }

        return data;
    }
    
    private String formatLogMessage(LogMessage message) {
        String stack = message.getSupplDetail();
        // With text "Done" and no supplemental detail, the result is "<time> Done". With detail
        // "trace", the detail goes on a new line: "<time> Done\ntrace".
        if (stack == null) {
            stack = "";
        } else {
            stack = "\n" + stack;
        }        
        return "<" + localizeTimeStamp(message.getTimestamp()) + "> " + message.getMessageText() + stack;        
    }

    /**
     * Reports that changed rows do not adjust the estimated row count, which fits the fixed -1
     * estimate below.
     */
    public boolean adjustERCWithChangedRows() {
        return false;
    }

    /**
     * Returns -1 for the "Unbounded" estimated row count.
     */
    public long getEstimatedRowCount() {
        return -1;
    }
    
    private String getMessageType(LogMessage message) {
        // Returns null instead of dereferencing when the message has no type; otherwise returns
        // the type's string form.
        return message.getMessageType() == null ? null: message.getMessageType().toString();
    }

    private String getUniqueId(LogMessage message) {
        // Both this method and the one below return null when the message carries no execution
        // context.
        return message.getExecContextId() == null ? null: message.getExecContextId().getUniqueId();
    }

    private String getReferenceId(LogMessage message) {
        return message.getExecContextId() == null ? null: message.getExecContextId().getRID();
    }

    // Helper method to set an attribute
    private void setAttribute(Map attributes, String name, Object value) {
        // Null values are skipped, so a parameter left unset keeps its default. For example, a
        // null getHandlerName() leaves "odl-handler" in the map.
        if (attributes != null && name != null && value != null) {
            if (logger.isFinest()) {
                logger.finest("Parameter: " + name + " = " + value);
            }
            attributes.put(name, value);
        }
    }

    // Helper method to get an attribute
    private <T> T getAttribute(Class<T> cls, Map attributes, String name) {
        T value = null;
        if (attributes != null && name != null) {
            Object object = attributes.get(name);
            if (object != null) {
                // A present value of another type yields null rather than a ClassCastException.
                // For example, asking for MaxRows as a String returns null because it is stored as
                // an Integer.
                if (cls.isAssignableFrom(object.getClass())) {
                    value = (T) object;
                }
            }
        }
        return value;
    }

    // Helper method to flush all handlers for a logger, including the parents
    private void flushAll(Logger log) {
        if (log != null) {
            for (Handler h: log.getHandlers()) {
                h.flush();
            }
            // Recurses up the parent chain until getParent returns null, so handlers attached to
            // ancestor loggers are flushed as well.
            flushAll(log.getParent());
        }
    }

    private void flush(String flushLogger, Boolean enableFlush) {
        if (Boolean.TRUE.equals(enableFlush)) {
            // When no logger name is given, this class's own logger is the starting point for the
            // parent walk.
            ADFLogger target = (flushLogger == null ? logger :
                    ADFLogger.createADFLogger(flushLogger));
            Logger log = target.getLogger();
            if (logger.isFinest()) {
                logger.finest("Flush: " + log.getName());
            }
            flushAll(log);
        }
    }

    private Map getDefaultParameters() {
        // Default values that loadParameters overlays with any non-null bind-variable values.
        // BIND_ROW_COUNTER starts at 0 here.
        Map parameters = new HashMap();
        parameters.put(ENABLE_FLUSH, DEFAULT_ENABLE_FLUSH);
        parameters.put(CONFIGURATION_FILE, DEFAULT_CONFIGURATION_FILE);
        parameters.put(HANDLER_NAME, DEFAULT_HANDLER_NAME);
        parameters.put(PATH_PROPERTY, DEFAULT_PATH_PROPERTY);
        parameters.put(MAX_ROWS, DEFAULT_MAX_ROWS);
        parameters.put(LATEST_ROWS, DEFAULT_LATEST_ROWS);
        parameters.put(BIND_ROW_COUNTER, DEFAULT_ROW_COUNT_RESET);

        return parameters;
    }

    // Load any query-time parameters
    private Map loadParameters() {
        Map parameters = getDefaultParameters();
        // Each call replaces a default only when the getter returns non-null. Keys with no
        // default, such as FlushLogger or ConfigurationDirectory, are simply absent when unset.
        setAttribute(parameters, FLUSH_LOGGER, getFlushLogger());
        setAttribute(parameters, ENABLE_FLUSH, getEnableFlush());
        setAttribute(parameters, CONFIGURATION_DIRECTORY, getConfigurationDirectory());
        setAttribute(parameters, CONFIGURATION_FILE, getConfigurationFile());
        setAttribute(parameters, HANDLER_NAME, getHandlerName());
        setAttribute(parameters, PATH_PROPERTY, getPathProperty());
        setAttribute(parameters, MAX_ROWS, getMaxRows());
        setAttribute(parameters, LATEST_ROWS, getLatestRows());
        setAttribute(parameters, BIND_MODULE_ID, getBindModuleId());
        setAttribute(parameters, BIND_USER_ID, getBindUserId());
        setAttribute(parameters, BIND_ROW_COUNTER, getBindRowCounter());
        setAttribute(parameters, BIND_FROM_TIME_STAMP, getBindFromTimeStamp());

        return parameters;
    }

    // Load the criteria from the applied view criteria rows
    private Map<String, QueryCriteria> loadCriteria() {
        Map<String, QueryCriteria> map = new HashMap<String, QueryCriteria>();
        // Collects view criteria applied in both cache and query mode.
        ViewCriteria[] vcs = getApplyViewCriterias(ViewCriteria.CRITERIA_MODE_CACHE | ViewCriteria.CRITERIA_MODE_QUERY);
        if (vcs != null) {
            for (ViewCriteria vc : vcs) {
                // Rewinds the criteria's row iterator so that every criteria row is visited from
                // the start.
                vc.reset();
                while (vc.hasNext()) {
                    ViewCriteriaRow row = (ViewCriteriaRow) vc.next();
                    // Loop through the attributes
                    for (AttributeDef def : row.getStructureDef().getAttributeDefs()) {
                        // Only consider queriable attributes of the supported kinds
                        byte kind = def.getAttributeKind();
                        if (kind != 2 && kind != 6
                                && kind != AttributeDef.ATTR_ASSOCIATED_ROWITERATOR && def.isQueriable()) {
                            ViewCriteriaItem item = row.ensureCriteriaItem(def.getName());
                            // Items without a value add no criterion.
                            if (item.getValue() != null) {
                                if (item.getValueCardinality() == 1) {
                                    if (logger.isFinest()) {
                                        logger.finest("Criteria: " + def.getName() + " (" + def.getName().getClass().getName() + ") "
                                                + item.getOperator() + " " + item.getValue() + " (" + item.getValue().getClass().getName() + ")");
                                    }
                                    // Stored by attribute name, so a later criteria row or view
                                    // criteria with the same attribute replaces an earlier entry.
                                    map.put(def.getName(), new QueryCriteria(item.getOperator(), item.getValue()));
                                } else {
                                    // A multi-valued item keeps all of its values in order.
                                    // QueryCriteria then exposes the first as getValue() and the
                                    // rest by index, which the BETWEEN handling reads as the lower
                                    // and upper bounds.
                                    List<Object> values = new ArrayList<Object>();
                                    for (int i = 0; i < item.getValueCardinality(); i++) {
                                       values.add(item.getValue(i));
                                    }
                                    if (logger.isFinest()) {
                                        StringBuilder builder = new StringBuilder();
                                        for (Object element : values) {
                                            if (builder.length() > 0) {
                                                builder.append(", ");
                                            }
                                            if (element != null) {
                                                builder.append(element);
                                                builder.append(" (");
                                                builder.append(element.getClass().getName());
                                                builder.append(")");
                                            }
                                        }
                                        logger.finest("Criteria: " + def.getName() + " (" + def.getName().getClass().getName() + ") "
                                                + item.getOperator() + " " + builder.toString());
                                    }
                                    map.put(def.getName(), new QueryCriteria(item.getOperator(), values));
                                }
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    // Query the log definitions
    private LogResultSet loadLogRecords(Map criteria, Map parameters) {
        
        LogResultSet result = null;
        // Any LogQueryException while opening the repository, building the query or executing it
        // is rethrown as a JboException. On success the caller owns the open result set and must
        // close it.
        try {
            // Get the repository
            LogRepository repository = getLogRepository(parameters);
            
            // Initialize the query
            LogRepositoryQuery query = getLogRepositoryQuery(repository, parameters, criteria);

            // Initialize  the result set
            result = getLogResultSet(query, parameters);

            return result;

        } catch (LogQueryException e) {
            throw new JboException(e);
        } 
    }

    // Get the log result set by executing the query
    private LogResultSet getLogResultSet(LogRepositoryQuery query, Map parameters) throws LogQueryException {
        // First flush any open handlers
        String flushLogger = getAttribute(String.class, parameters, FLUSH_LOGGER);
        Boolean enableFlush = getAttribute(Boolean.class, parameters, ENABLE_FLUSH);
        // Flushing before executeQuery pushes buffered log output to the file, so recent entries
        // can appear in the results.
        flush(flushLogger, enableFlush);

        return query.executeQuery();
    }

    // Get the repository query object and initialize with conditions
    private LogRepositoryQuery getLogRepositoryQuery(
            LogRepository repository, Map parameters,
            Map<String, QueryCriteria> criteria) throws LogQueryException {
        // The new query starts without a condition; addBindConditions builds its condition chain.
        LogRepositoryQuery query = repository.newQuery();
        addBindConditions(query, parameters, criteria);
        return query;
    }

    // Add bind variable conditions and settings
    private void addBindConditions(LogRepositoryQuery query, Map parameters, Map<String, QueryCriteria> criteria) throws LogQueryException {

        // Set the default maximum rows to return
        Integer maxRows = DEFAULT_MAX_ROWS;
        Boolean fetchLatest = DEFAULT_LATEST_ROWS;
        String moduleId = SCRIPT_MODULE_ID;
        // maxRows is the non-null default of 250 here, so this branch runs and, with latest true,
        // the query is asked for the 250 latest records.
        if (maxRows != null) {
            // Sort and limit the results
            boolean latest = Boolean.TRUE.equals(fetchLatest);
            if (logger.isFinest()) {
                logger.finest("Max Rows: " + maxRows);
                logger.finest("Latest Rows: " + latest);
            }
            query.setMaxRecords(maxRows, latest);
        }
        
        // The first setCondition replaces any condition on the query. The next two wrap it in
        // AndCondition, so all three of application name, mode and user must match. Operator code
        // 1 is the code the operator map pairs with "equals", and true is the same flag
        // FieldDescriptor passes for supplemental fields.
        query.setCondition(new SimpleCondition("CUSTOM_APPLICATION_NAME", DiagnosticsUtilityForABCS.getApplicationName(), true, 1));
        query.setCondition(new AndCondition(query.getCondition(), new SimpleCondition("CUSTOM_APPLICATION_MODE", DiagnosticsUtilityForABCS.getApplicationMode(), true, 1)));
        query.setCondition(new AndCondition(query.getCondition(), new SimpleCondition("CUSTOM_APPLICATION_USER_ID", DiagnosticsUtilityForABCS.getApplicationUser(), true, 1)));
        // Goes through the generic path: MODULE_ID is a plain field, so createSimpleCondition
        // looks up "=" in the operator map, translateValue returns the module string unchanged,
        // and addCondition ANDs the result onto the chain.
        addCondition(query, createCondition(new QueryCriteria("=", moduleId), fieldMap.get(MODULE_ID)));
        
        if (criteria.get(LOCALIZEDTIMESTAMP) != null) {
            // The criterion value is read as text and parsed as epoch milliseconds. A value that
            // does not parse gives null and adds no timestamp condition.
            Long ts = convertToServerTimeStamp(criteria.get(LOCALIZEDTIMESTAMP).getValue().toString());
            if (ts != null) {
                addCondition(query, new TimestampCondition(ts.longValue()));
            }
        }     
    }

    private Long convertToServerTimeStamp(String timeStamp) {
        try {
            // "12345" parses to 12345L; "abc" or a number with separators throws and yields null.
            return Long.parseLong(timeStamp);
        } catch (Exception e) {
            return null;
        }
    }

    // Create a query condition based on the field descriptor type
    private Condition createCondition(QueryCriteria queryCriteria, FieldDescriptor fieldDescriptor) {
        // A null return is harmless because addCondition ignores null conditions.
        if (queryCriteria == null) {
            return null;
        }
        if (fieldDescriptor == null) {
            return null;
        }
        // Both timestamp kinds take the range path; the normalized flag is carried into
        // TimestampCondition.
        if (fieldDescriptor.isTimestamp() || fieldDescriptor.isNormalizedTimestamp()) {
            return createTimestampCondition(queryCriteria, fieldDescriptor);
        } else {
            return createSimpleCondition(queryCriteria, fieldDescriptor);
        }
    }

    // Create a simple condition and its optional wrapping not condition
    private Condition createSimpleCondition(QueryCriteria queryCriteria, FieldDescriptor fieldDescriptor) {
        // Operators not in the operator map, such as BETWEEN on a text field, produce no
        // condition.
        QueryOperator queryOperator = operatorMap.get(queryCriteria.getOperator());
        if (queryOperator == null) {
            return null;
        }
        String value =  translateValue(queryCriteria, queryOperator, fieldDescriptor);
        if (value == null) {
            return null;
        }

        if (logger.isFinest()) {
            logger.finest("Condition: " + fieldDescriptor.getName() + " " + queryOperator.getName() + " " + value);
        }
        // "<>" and DOESNOTCONTAIN carry the negate flag, so their equals or contains condition is
        // wrapped in a NotCondition.
        return negateCondition(new SimpleCondition(fieldDescriptor.getName(), value, fieldDescriptor.isSupplemental(), queryOperator.getOperator()), queryOperator.isNegate());
    }

    // Create a timestamp condition and its optional wrapping not condition
    private Condition createTimestampCondition(QueryCriteria queryCriteria, FieldDescriptor fieldDescriptor) {
        String operator = queryCriteria.getOperator();
        if (operator == null) {
            return null;
        }
        // getValue(1) returns null when there is only one value, and any non-Timestamp value is
        // treated as missing. The range builder below returns null when both ends are missing.
        Timestamp t1 = queryCriteria.getValue(0) instanceof Timestamp ? (Timestamp) queryCriteria.getValue(
                0) : null;
        Timestamp t2 = queryCriteria.getValue(1) instanceof Timestamp ? (Timestamp) queryCriteria.getValue(
                1) : null;
        boolean normalized = fieldDescriptor.isNormalizedTimestamp();
        // "=" and "<>" use t1 as both ends. BEFORE and ONORBEFORE map to the same range up to t1,
        // and AFTER and ONORAFTER map to the same range from t1. An unknown operator returns null.
        if ("=".equals(operator)) {
            return createTimestampCondition(t1, t1, false, normalized);
        } else if ("<>".equals(operator)) {
            return createTimestampCondition(t1, t1, true, normalized);
        } else if ("BEFORE".equals(operator) || "ONORBEFORE".equals(operator)) {
            return createTimestampCondition(null, t1, false, normalized);
        } else if ("AFTER".equals(operator) || "ONORAFTER".equals(operator)) {
            return createTimestampCondition(t1, null, false, normalized);
        } else if ("BETWEEN".equals(operator)) {
            return createTimestampCondition(t1, t2, false, normalized);
        } else if ("NOTBETWEEN".equals(operator)) {
            return createTimestampCondition(t1, t2, true, normalized);
        }
        return null;
    }
    
    // Create the resulting timestamp condition and its optional wrapping not condition
    private Condition createTimestampCondition(Timestamp from, Timestamp to, boolean negate, boolean normalized) {
        // A missing end is replaced with Long.MIN_VALUE or Long.MAX_VALUE. AFTER t1, for example,
        // becomes the range from t1.getTime() to Long.MAX_VALUE.
        if (from != null) {
            if (to != null) {
                if (logger.isFinest()) {
                    logger.finest("Condition: " + (normalized ? "Normalized ": "") +
                            "Timestamp " + (negate ? "not " : "") + "from " + from + " to " + to);
                }
                return negateCondition(new TimestampCondition(from.getTime(), to.getTime(), normalized), negate);
            } else {
                if (logger.isFinest()) {
                    logger.finest("Condition: " + (normalized ? "Normalized ": "") +
                            "Timestamp " + (negate ? "not " : "") + "from " + from);
                }
                return negateCondition(new TimestampCondition(from.getTime(), Long.MAX_VALUE, normalized), negate);
            }
        } else if (to != null) {
            if (logger.isFinest()) {
                logger.finest("Condition: " + (normalized ? "Normalized ": "") +
                        "Timestamp " + (negate ? "not " : "") + "to " + to);
            }
            return negateCondition(new TimestampCondition(Long.MIN_VALUE, to.getTime(), normalized), negate);
        }
        return null;
    }
  
    // Create the requested not condition
    private Condition negateCondition(Condition condition, boolean negate) {
        Condition result = condition;
        // A null condition passes through unchanged, so callers can negate the result of a builder
        // that may return null.
        if (condition != null && negate) {
            result = new NotCondition(condition);
        }
        return result;
    }

    // Add the condition to the query
    private void addCondition(LogRepositoryQuery query, Condition condition) throws LogQueryException {
        if (condition != null) {
            // Builds a left-nested chain: adding c to an existing (a AND b) gives ((a AND b) AND
            // c).
            if (query.getCondition() == null) {
                query.setCondition(condition);
            } else {
                query.setCondition(new AndCondition(query.getCondition(), condition));
            }
        }
    }

    // Apply any applicable translations
    private String translateValue(QueryCriteria queryCriteria, QueryOperator queryOperator, FieldDescriptor fieldDescriptor) {
        // Translate the "like" query value
        String value = null;
        if (queryCriteria.getValue() instanceof String) {
            value = (String) queryCriteria.getValue();
            // Strips only a single trailing %. "err%" becomes "err", while "a%b" stays unchanged
            // because its last % is not at the end.
            if ("STARTSWITH".equals(queryCriteria.getOperator())) {
                int index = value.lastIndexOf("%");
                if (index == value.length() - 1) {
                    value = value.substring(0, index);
                }
            }
            // Only ENDSWITH has a prefix and suffix, so "Failed" becomes the pattern "^.*Failed$"
            // for operator code 7, which the map names "matches".
            if (queryOperator.getPrefix() != null) {
                value = queryOperator.getPrefix() + value;
            }
            if (queryOperator.getSuffix() != null) {
                value = value + queryOperator.getSuffix();
            }

        } else if (queryCriteria.getValue() != null) {
            // Non-String values such as numbers are compared by their toString form, without
            // prefix or suffix.
            value = queryCriteria.getValue().toString();
        }
        return value;
    }
 
    // Get the log repository
    private LogRepository getLogRepository(Map parameters) throws LogQueryException {
        String directory = getAttribute(String.class, parameters, CONFIGURATION_DIRECTORY);
        String file = getAttribute(String.class, parameters, CONFIGURATION_FILE);
        String handler = getAttribute(String.class, parameters, HANDLER_NAME);
        String property = getAttribute(String.class, parameters, PATH_PROPERTY);
        // The script log path is built from the domain home and server name
        String path = getDomainHome() + "/servers/" + getServerInstance() + "/logs/"+ getServerInstance() + "-script-diagnostic.log";
        return LogRepository.getODLRepository(path);
    }
    
    private List<LogRepository> getLogFilesInServer() {
        List<LogRepository> repoList = new ArrayList<LogRepository>();
        try {
            String serverDirectory = getDomainHome() + "/servers/" + getServerInstance();
            File dir = new File(serverDirectory);
            // Scans the server directory itself, not its logs subdirectory, for repository files.
            if ((dir.exists()) && (dir.isDirectory())) {
                File[] logRepos = dir.listFiles();
                for (File file: logRepos) {
                    // matches must cover the whole name, so "S1-script-diagnostic.log" is accepted
                    // and "S1-script-diagnostic.log.1" is not. A LogQueryException stops the scan
                    // and returns the repositories gathered so far.
                    if (file.getName().matches(".*script-diagnostic\\.log")) {
                        repoList.add(LogRepository.getODLRepository(file.getPath()));
                    }
                }

            }
        } catch (LogQueryException e) {
        }
        return repoList;
    }

    private String getDomainHome(){
        return System.getProperty("domain.home");
    }

    private String getServerInstance(){
        return System.getProperty("weblogic.Name");
    }

    // Release resources
    private void closeResources(LogResultSet result) throws LogQueryException {
        LogRepositoryQuery query = null;
        LogRepository repository = null;
        // The query is read from the result set, and the repository from the query, before each is
        // closed. Closing then goes from result set to query to repository.
        if (result != null) {
            query = result.getLogRepositoryQuery();
            result.close();
            if (logger.isFinest()) {
                logger.finest("Closed result set");
            }
        }
        if (query != null) {
            repository = query.getLogRepository();
            query.close();
            if (logger.isFinest()) {
                logger.finest("Closed query");
            }
        }
        if (repository != null) {
            repository.close();
            if (logger.isFinest()) {
                logger.finest("Closed repository");
            }
        }
    }

    // Helper method to substitute a parameter
    private String substituteParameters(String original, Set<String> parameters) {
        String replaced = original;
        for (String name : parameters) {
            String value = System.getProperty(name);
            if (value != null) {
                // quoteReplacement keeps a $ or backslash in the property value literal. A ${name}
                // whose system property is unset is left in place.
                replaced = replaced.replaceAll("\\$\\{" + name + "\\}", Matcher.quoteReplacement(value));
            }
        }
        return replaced;
    }

    // Helper method to find parameters
    private Set<String> findParameters(String value) {
        Set<String> parameters = new HashSet<String>();
        int index = 0;
        // For "${a}/x/${b}.log" this collects {a, b}. An unterminated "${a" finds no closing
        // brace, so indexOf returns -1, the loop ends and nothing is added for it.
        while (index >= 0) {
            int offset = value.indexOf("${", index);
            index = offset;
            if (offset >= 0) {
                int start = offset;
                offset = value.indexOf("}", index);
                index = offset;
                if (offset >= 0) {
                    int end = offset;
                    String parameter = value.substring(start + 2, end);
                    parameters.add(parameter);
                }
            }
        }
        return parameters;
    }

    // Open the logging.xml configuration document
    private String getLogFilePath(String directory, String file, String handler, String property) {
        String filePath = null;
        FileInputStream in = null;
        try {
            // Build the file object
            String location = (directory == null ?
                    "/scratch/devuser/view_storage/devuser_mm/oracle/jdeveloper/system13.0.0.1.42.161012.0201/DefaultDomain/config/fmwconfig/servers/DefaultServer" : directory);
            // A null directory falls back to a built-in location. The configuration file is parsed
            // as a logging configuration document.
            if (logger.isFinest()) {
                logger.finest("Directory: " + location);
                logger.finest("File: " + file);
                logger.finest("Handler: " + handler);
                logger.finest("Property: " + property);
            }
            File loggingXml = new File(location, file);
            in = new FileInputStream(loggingXml);
            LoggingConfigurationDocument doc = new LoggingConfigurationDocument(in);

            // Obtain the handler properties
            Properties props = doc.getHandlerProperties(handler);
            // A missing handler, or a handler without the requested property, raises an exception
            // that the catch below wraps in a JboException.
            if (props == null) {
                String msg = "Error Message";
                throw new Exception(msg);
            }
            filePath = props.getProperty(property);
            if (filePath == null) {
                String msg = "Error Message";
                throw new Exception(msg);
            }
            if (logger.isFinest()) {
                logger.finest("Path: " + filePath);
            }
            // Expands ${...} references in the configured path using system properties. For
            // example, "${domain.home}/logs/x.log" with domain.home "/d" becomes "/d/logs/x.log".
            filePath = substituteParameters(filePath, findParameters(filePath));
            if (logger.isFinest()) {
                logger.finest("Log: " + filePath);
            }

        } catch (Exception e) {
            // Every failure, from a missing file to a parse error, reaches the caller as a
            // JboException; the stream is still closed in finally.
            throw new JboException(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }

        return filePath;
    }

    // Create the mapping between the view attributes and the log repository query columns
    private static Map<String,FieldDescriptor> createFieldMap()
    {
        Map<String,FieldDescriptor> map = new HashMap<String,FieldDescriptor>();

        // The two timestamp attributes get their own types, so createCondition routes them to
        // TimestampCondition ranges instead of string comparisons.
        map.put(ORIGINATING_TIMESTAMP, new FieldDescriptor("TSTZ_ORIGINATING", FieldDescriptor.TIMESTAMP_TYPE));
        map.put(NORMALIZED_TIMESTAMP, new FieldDescriptor("TSTZ_NORMALIZED", FieldDescriptor.NORMALIZED_TIMESTAMP_TYPE));
        map.put(ORGANIZATION_ID, new FieldDescriptor("ORG_ID"));
        map.put(INSTANCE_ID, new FieldDescriptor("INSTANCE_ID"));
        map.put(COMPONENT_ID, new FieldDescriptor("COMPONENT_ID"));
        map.put(MESSAGE_ID, new FieldDescriptor("MSG_ID"));
        map.put(MESSAGE_TYPE, new FieldDescriptor("MSG_TYPE"));
        map.put(MESSAGE_LEVEL, new FieldDescriptor("MSG_LEVEL"));
        map.put(HOST_ID, new FieldDescriptor("HOST_ID"));
        map.put(HOST_NETWORK_ADDRESS, new FieldDescriptor("HOST_NWADDR"));
        map.put(MODULE_ID, new FieldDescriptor("MODULE_ID"));
        map.put(PROCESS_ID, new FieldDescriptor("PROCESS_ID"));
        map.put(THREAD_ID, new FieldDescriptor("THREAD_ID"));
        map.put(USER_ID, new FieldDescriptor("USER_ID"));
        map.put(UNIQUE_ID, new FieldDescriptor("EXEC_CONTEXT_UNIQUE_ID"));
        map.put(REFERENCE_ID, new FieldDescriptor("EXEC_CONTEXT_RID"));

        // Supplemental types set the supplemental flag on SimpleCondition for these columns.
        map.put(ENTERPRISE_ID, new FieldDescriptor("ENTERPRISE_ID", FieldDescriptor.SUPPLEMENTAL_TYPE));
        map.put(ENTERPRISE_NAME, new FieldDescriptor("ENTERPRISE_NAME", FieldDescriptor.SUPPLEMENTAL_TYPE));
        map.put(SRC_CLASS, new FieldDescriptor("SRC_CLASS", FieldDescriptor.SUPPLEMENTAL_TYPE));
        map.put(SRC_METHOD, new FieldDescriptor("SRC_METHOD", FieldDescriptor.SUPPLEMENTAL_TYPE));
        map.put(SRC_FILE, new FieldDescriptor("ADF_SRC_FILE", FieldDescriptor.SUPPLEMENTAL_TYPE));
        map.put(SRC_LINE, new FieldDescriptor("ADF_SRC_LINE", FieldDescriptor.SUPPLEMENTAL_TYPE));

        map.put(MESSAGE_TEXT, new FieldDescriptor("MSG_TEXT"));

        // These last four keys are display attributes, and they reuse existing column names.
        map.put(SUPPL_DETAIL, new FieldDescriptor("SUPPL_DETAIL"));
        map.put(SEQUENCE_NUMBER, new FieldDescriptor("MSG_LEVEL"));
        map.put(LOCALIZED_TS, new FieldDescriptor("MSG_TEXT"));        
        map.put(LOG_MESSAGE, new FieldDescriptor("MSG_TEXT"));

        return map;
    }

    // Create the mapping between the query operation types and the query operators
    private static Map<String,QueryOperator> createOperatorMap()
    {
        Map<String,QueryOperator> map = new HashMap<String,QueryOperator>();

        // Each entry pairs an operator code with a display name, an optional regex prefix and
        // suffix, and a negate flag. Negated entries reuse the code of their positive form.
        map.put("=", new QueryOperator(Integer.valueOf(1), "equals"));
        map.put("<>", new QueryOperator(Integer.valueOf(1), "not equals", true));
        map.put("STARTSWITH", new QueryOperator(Integer.valueOf(3), "starts with"));
        map.put("ENDSWITH", new QueryOperator(Integer.valueOf(7), "matches", "^.*", "$"));
        map.put("CONTAINS", new QueryOperator(Integer.valueOf(2), "contains"));
        map.put("DOESNOTCONTAIN", new QueryOperator(Integer.valueOf(2), "not contains", true));

        return map;
    }
    
    // Maps sequence number criteria onto the localized timestamp and
    // searches every criteria item with the CONTAINS operator.
    @Override
    public String getCriteriaItemClause(ViewCriteriaItem vci) {
        // Mutates the passed item before the base class builds its clause. SequenceNumber items
        // are renamed to LocalizedTimeStamp, and any item with an attribute definition is switched
        // to CONTAINS.
        AttributeDef atDef = vci.getAttributeDef();
        if (atDef != null) {
            if ( SEQUENCE_NUMBER.equals(atDef.getName())) {
                vci.setNameAndPut(LOCALIZEDTIMESTAMP);
            }
            vci.setOperator("CONTAINS");
        }       
        return super.getCriteriaItemClause(vci);
    }

    // Define a field descriptor for a view attribute
    private static class FieldDescriptor
    {
        /**
         * Each descriptor holds one of these four types, so exactly one of the is methods below
         * returns true.
         */
        public static final int FIELD_TYPE = 0;
        public static final int SUPPLEMENTAL_TYPE = 1;
        public static final int TIMESTAMP_TYPE = 2;
        public static final int NORMALIZED_TIMESTAMP_TYPE = 3;

        String name;
        int type;

        /**
         * Plain fields default to FIELD_TYPE, which createCondition routes to
         * createSimpleCondition.
         */
        public FieldDescriptor(String name)
        {
            this(name, FIELD_TYPE);
        }

        public FieldDescriptor(String name, int type)
        {
            this.name = name;
            this.type = type;
        }

        public String getName()
        {
            return name;
        }

        public boolean isField()
        {
            return type == FIELD_TYPE;
        }

        public boolean isSupplemental()
        {
            return type == SUPPLEMENTAL_TYPE;
        }

        public boolean isTimestamp()
        {
            return type == TIMESTAMP_TYPE;
        }

        public boolean isNormalizedTimestamp()
        {
            return type == NORMALIZED_TIMESTAMP_TYPE;
        }

    }

    // Define a query operator object
    private static class QueryOperator
    {
        /**
         * The operator code goes into SimpleCondition. The name is only used in finest log
         * messages, and the prefix and suffix are applied by translateValue.
         */
        private Integer operator;
        private String name;
        private String prefix;
        private String suffix;
        private boolean negate;

        public QueryOperator(Integer operator, String name)
        {
            this(operator, name, false);
        }

        public QueryOperator(Integer operator, String name, boolean negate)
        {
            this(operator, name, null, null, negate);
        }

        public QueryOperator(Integer operator, String name, String prefix, String suffix)
        {
            this(operator, name, prefix, suffix, false);
        }

        public QueryOperator(Integer operator, String name, String prefix, String suffix, boolean negate)
        {
            this.operator = operator;
            this.name = name;
            this.prefix = prefix;
            this.suffix = suffix;
            this.negate = negate;
        }

        public Integer getOperator()
        {
            return operator;
        }

        public String getName()
        {
            return name;
        }

        public String getPrefix()
        {
            return prefix;
        }

        public String getSuffix()
        {
            return suffix;
        }

        public boolean isNegate()
        {
            return negate;
        }

    }

    // Define the query criteria
    private class QueryCriteria
    {
        /**
         * value mirrors the first element of values, so single-value and indexed access agree.
         */
        String operator;
        Object value;
        List<Object> values;

        public QueryCriteria(String operator, Object value)
        {
            this.operator = operator;
            this.value = value;
            // The single-value form also fills the list, so getValue(0) equals getValue().
            this.values = new ArrayList<Object>();
            this.values.add(value);
        }

        public QueryCriteria(String operator, List<Object> values)
        {
            this.operator = operator;
            // A null list is replaced with an empty one. For an empty list, value stays null.
            this.values = (values == null ? new ArrayList<Object>() :
                    values);
            if (this.values.size() > 0) {
                this.value = this.values.get(0);
            }
        }

        public String getOperator()
        {
            return operator;
        }

        public Object getValue()
        {
            return value;
        }

        public Object getValue(int index)
        {
            // Out-of-range indexes yield null instead of throwing; createTimestampCondition relies
            // on this when it asks for a second value.
            return (index >= values.size() ? null : values.get(index));
        }

        /**
         * Returns the list size boxed as an Integer, typed as Object.
         */
        public Object getCount()
        {
            return values.size();
        }

    }

    /**
     * This is the default constructor (do not remove).
     */
    public LogRecordsImpl() {
    }

    /**
     * Returns the bind variable value for FlushLogger.
     * @return bind variable value for FlushLogger
     */
    public String getFlushLogger() {
        // Read through the variable manager. loadParameters treats a null result as "use this
        // class's own logger".
        return (String) ensureVariableManager().getVariableValue("FlushLogger");
    }

    /**
     * Sets <code>value</code> for bind variable FlushLogger.
     * @param value value to bind as FlushLogger
     */
    public void setFlushLogger(String value) {
        ensureVariableManager().setVariableValue("FlushLogger", value);
    }

    /**
     * Returns the named where clause param value for the EnableFlush.
     * @return the named bind variable value for the EnableFlush
     */
    public Boolean getEnableFlush() {
        // Unlike the flush logger, this value is read as a named where clause parameter. A null
        // leaves DEFAULT_ENABLE_FLUSH in effect through loadParameters.
        return (Boolean) getNamedWhereClauseParam("EnableFlush");
    }

    /**
     * Sets the <code>value</code> for named where clause param EnableFlush.
     * @param value the where clause value for EnableFlush
     */
    public void setEnableFlush(Boolean value) {
        setNamedWhereClauseParam("EnableFlush", value);
    }

    /**
     * Returns the bind variable value for ConfigurationDirectory.
     * @return bind variable value for ConfigurationDirectory
     */
    public String getConfigurationDirectory() {
        return (String) ensureVariableManager().getVariableValue("ConfigurationDirectory");
    }

    /**
     * Sets <code>value</code> for bind variable ConfigurationDirectory.
     * @param value value to bind as ConfigurationDirectory
     */
    public void setConfigurationDirectory(String value) {
        ensureVariableManager().setVariableValue("ConfigurationDirectory", value);
    }

    /**
     * Returns the named where clause param value for the ConfigurationFile.
     * @return the named bind variable value for the ConfigurationFile
     */
    public String getConfigurationFile() {
        return (String) getNamedWhereClauseParam("ConfigurationFile");
    }

    /**
     * Sets the <code>value</code> for named where clause param ConfigurationFile.
     * @param value the where clause value for ConfigurationFile
     */
    public void setConfigurationFile(String value) {
        setNamedWhereClauseParam("ConfigurationFile", value);
    }

    /**
     * Returns the named where clause param value for the HandlerName.
     * @return the named bind variable value for the HandlerName
     */
    public String getHandlerName() {
        return (String) getNamedWhereClauseParam("HandlerName");
    }

    /**
     * Sets the <code>value</code> for named where clause param HandlerName.
     * @param value the where clause value for HandlerName
     */
    public void setHandlerName(String value) {
        setNamedWhereClauseParam("HandlerName", value);
    }

    /**
     * Returns the named where clause param value for the PathProperty.
     * @return the named bind variable value for the PathProperty
     */
    public String getPathProperty() {
        return (String) getNamedWhereClauseParam("PathProperty");
    }

    /**
     * Sets the <code>value</code> for named where clause param PathProperty.
     * @param value the where clause value for PathProperty
     */
    public void setPathProperty(String value) {
        setNamedWhereClauseParam("PathProperty", value);
    }

    /**
     * Returns the bind variable value for MaxRows.
     * @return bind variable value for MaxRows
     */
    public Integer getMaxRows() {
        // Copied into the parameters map by loadParameters, while addBindConditions sets the query
        // limit from DEFAULT_MAX_ROWS.
        return (Integer) ensureVariableManager().getVariableValue("MaxRows");
    }

    /**
     * Sets <code>value</code> for bind variable MaxRows.
     * @param value value to bind as MaxRows
     */
    public void setMaxRows(Integer value) {
        ensureVariableManager().setVariableValue("MaxRows", value);
    }

    /**
     * Returns the bind variable value for LatestRows.
     * @return bind variable value for LatestRows
     */
    public Boolean getLatestRows() {
        return (Boolean) ensureVariableManager().getVariableValue("LatestRows");
    }

    /**
     * Sets <code>value</code> for bind variable LatestRows.
     * @param value value to bind as LatestRows
     */
    public void setLatestRows(Boolean value) {
        ensureVariableManager().setVariableValue("LatestRows", value);
    }

    /**
     * Returns the bind variable value for BindUserId.
     * @return bind variable value for BindUserId
     */
    public String getBindUserId() {
        return (String) ensureVariableManager().getVariableValue("BindUserId");
    }

    /**
     * Sets <code>value</code> for bind variable BindUserId.
     * @param value value to bind as BindUserId
     */
    public void setBindUserId(String value) {
        ensureVariableManager().setVariableValue("BindUserId", value);
    }

    /**
     * Returns the bind variable value for BindFromTimeStamp.
     * @return bind variable value for BindFromTimeStamp
     */
    public Long getBindFromTimeStamp() {
        return (Long) ensureVariableManager().getVariableValue("BindFromTimeStamp");
    }

    /**
     * Sets <code>value</code> for bind variable BindFromTimeStamp.
     * @param value value to bind as BindFromTimeStamp
     */
    public void setBindFromTimeStamp(Long value) {
        ensureVariableManager().setVariableValue("BindFromTimeStamp", value);
    }

    /**
     * Returns the bind variable value for BindModuleId.
     * @return bind variable value for BindModuleId
     */
    public String getBindModuleId() {
        return (String) ensureVariableManager().getVariableValue("BindModuleId");
    }

    /**
     * Sets <code>value</code> for bind variable BindModuleId.
     * @param value value to bind as BindModuleId
     */
    public void setBindModuleId(String value) {
        ensureVariableManager().setVariableValue("BindModuleId", value);
    }
    
    /**
     * Returns the bind variable value for BindRowCounter.
     * @return bind variable value for BindRowCounter
     */
    public Integer getBindRowCounter() {
        // Seeds count in getScriptLogs, so sequence numbers continue from this value; null falls
        // back to 0.
        return (Integer) ensureVariableManager().getVariableValue("BindRowCounter");
    }

    /**
     * Sets <code>value</code> for bind variable BindRowCounter.
     * @param value value to bind as BindRowCounter
     */
    public void setBindRowCounter(Integer value) {
        ensureVariableManager().setVariableValue("BindRowCounter", value);
    }

    @Override
    public Collection<Object> getRangePagingData(RangePagingDataFilter filter) {
        // Passes the filter to the base implementation and returns its collection as is.
        Collection<Object> value = super.getRangePagingData(filter);
        return value;
    }

    @Override
    public Collection<Object> retrieveDataByKey(Key pk, int refreshOption) {
        // Delegates key lookup to the base implementation and returns its collection as is.
        Collection<Object> value = super.retrieveDataByKey(pk, refreshOption);
        return value;
    }
}
