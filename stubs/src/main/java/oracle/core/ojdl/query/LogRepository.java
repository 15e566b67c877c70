// Stand-in for Oracle Diagnostic Logging's LogRepository: an ODL text log, one message per
// [timestamp] [component] [type] [msg id] [module] [key: value]... text [[ supplemental detail ]]
package oracle.core.ojdl.query;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.core.ojdl.LogMessage;

public class LogRepository {
  private static final Pattern RECORD_START = Pattern.compile("(?m)^(?=\\[\\d{4}-\\d{2}-\\d{2}T)");
  private static final Pattern FIELD = Pattern.compile("\\G\\s*\\[([^\\[\\]]*)\\]");
  private static final String[] HEADER_FIELDS = { "COMPONENT_ID", "MSG_TYPE", "MSG_ID", "MODULE_ID" };

  private final File file;

  private LogRepository(File file) {
    this.file = file;
  }

  public static LogRepository getODLRepository(String path) throws LogQueryException {
    File file = new File(path);
    if (!file.isFile()) {
      throw new LogQueryException("No log file " + path);
    }
    return new LogRepository(file);
  }

  public LogRepositoryQuery newQuery() {
    return new LogRepositoryQuery(this);
  }

  /** The repository reads its file at each query, so it holds nothing open. */
  public void close() {
  }

  List<LogMessage> readMessages() throws LogQueryException {
    String text;
    try {
      text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    } catch (IOException ex) {
      throw new LogQueryException("Cannot read " + file, ex);
    }
    List<LogMessage> messages = new ArrayList<LogMessage>();
    for (String record : RECORD_START.split(text)) {
      if (!record.isBlank()) {
        messages.add(parse(record));
      }
    }
    return messages;
  }

  private static LogMessage parse(String record) throws LogQueryException {
    Map<String, String> fields = new HashMap<String, String>();
    Map<String, String> supplAttributes = new HashMap<String, String>();
    List<String> header = new ArrayList<String>();
    Matcher matcher = FIELD.matcher(record);
    int textStart = 0;
    while (matcher.find()) {
      String field = matcher.group(1);
      int colon = field.indexOf(": ");
      if (header.size() <= HEADER_FIELDS.length) {
        header.add(field);
      } else if (colon < 0) {
        break;
      } else {
        putAttribute(fields, supplAttributes, field.substring(0, colon), field.substring(colon + 2));
      }
      textStart = matcher.end();
    }
    if (header.size() <= HEADER_FIELDS.length) {
      throw new LogQueryException("Not an ODL record: " + record);
    }
    for (int i = 0; i < HEADER_FIELDS.length; i++) {
      fields.put(HEADER_FIELDS[i], header.get(i + 1));
    }
    String messageText = record.substring(textStart).trim();
    int detail = messageText.indexOf("[[");
    if (detail >= 0) {
      int detailEnd = messageText.lastIndexOf("]]");
      fields.put("SUPPL_DETAIL", messageText.substring(detail + 2, detailEnd > detail ? detailEnd : messageText.length()).trim());
      messageText = messageText.substring(0, detail).trim();
    }
    fields.put("MSG_TEXT", messageText);
    try {
      return new LogMessage(OffsetDateTime.parse(header.get(0)).toInstant().toEpochMilli(), fields, supplAttributes);
    } catch (DateTimeParseException ex) {
      throw new LogQueryException("Bad timestamp " + header.get(0), ex);
    }
  }

  private static void putAttribute(Map<String, String> fields, Map<String, String> supplAttributes,
                                   String key, String value) {
    if (key.equals("tid")) {
      fields.put("THREAD_ID", value);
    } else if (key.equals("userId")) {
      fields.put("USER_ID", value);
    } else if (key.equals("ecid")) {
      int comma = value.indexOf(',');
      fields.put("EXEC_CONTEXT_UNIQUE_ID", comma < 0 ? value : value.substring(0, comma));
      if (comma >= 0) {
        fields.put("EXEC_CONTEXT_RID", value.substring(comma + 1));
      }
    } else {
      supplAttributes.put(key, value);
    }
  }
}
