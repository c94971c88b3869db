/*
 * Converts JSON strings to and from java.util.Date, java.sql.Date or java.sql.Timestamp. Reading
 * tries each stored DateFormat in list order, then ISO 8601, and throws MediaException if all of
 * them fail. Writing always uses the first, US-locale format. The format list is shared across
 * calls and every use locks on it, because DateFormat instances are not thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DefaultDateTypeAdapter extends JsonAdapter<Date> {
  private final Class<? extends Date> dateType;
  private final List<DateFormat> formats = new ArrayList<>();

  /**
   * Instantiates this adapter.
   *
   * @param dateType one of {@code java.util.Date.class}, {@code java.sql.Date.class} or {@code java.sql.Timestamp.class}.
   */
  public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
    // An unsupported type throws IllegalArgumentException before any format is built.
    this.dateType = validateDateType(dateType);
    // The US format comes first, so it is the one write and toString use.
    this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
    // A default-locale format is added only when that locale differs from US, which avoids a
    // duplicate entry.
    if (!Locale.getDefault().equals(Locale.US)) {
      this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }
    // On Java 9 or newer, one more format from DateFormats is appended and tried after the others.
    if (JavaVersion.isJava9OrNewer()) {
      this.formats.add(DateFormats.getDateTimeInstance(dateStyle, timeStyle));
    }
  }

  /**
   * Instantiates this adapter.
   *
   * @param dateType one of {@code java.util.Date.class}, {@code java.sql.Date.class} or {@code java.sql.Timestamp.class}.
   */
  DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
    this.dateType = validateDateType(dateType);
    this.formats.add(new SimpleDateFormat(datePattern, Locale.US));
    if (!Locale.getDefault().equals(Locale.US)) {
      this.formats.add(new SimpleDateFormat(datePattern));
    }
  }

  /**
   * The first format that parses wins, so list order decides which reading an ambiguous string
   * gets.
   */
  private Date parseDate(String value) {
    synchronized (formats) {
      for (DateFormat format : formats) {
        try {
          return format.parse(value);
        } catch (ParseException ignored) {
        }
      }
      try {
        // Reached only when every stored format has thrown ParseException.
        return Iso8601Utils.parse(value, new ParsePosition(0));
      } catch (ParseException e) {
        throw new MediaException(value, e);
      }
    }
  }

  private static Class<? extends Date> validateDateType(Class<? extends Date> dateType) {
    if (dateType != Date.class && dateType != java.sql.Date.class && dateType != Timestamp.class) {
      throw new IllegalArgumentException("Date type must be one of " + Date.class + ", "
          + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }
    return dateType;
  }

  @Override public String toString() {
    // The first format names the adapter: its pattern when built from a pattern string, otherwise
    // its class's simple name.
    DateFormat defaultFormat = formats.get(0);
    if (defaultFormat instanceof SimpleDateFormat) {
      return "DefaultDateTypeAdapter("
          + ((SimpleDateFormat) defaultFormat).toPattern()
          + ')';
    } else {
      return "DefaultDateTypeAdapter("
          + defaultFormat.getClass().getSimpleName()
          + ')';
    }
  }

  @Override public Date read(ApiContext in) throws IOException {
    // A JSON null is consumed and returned as null without parsing.
    if (in.peek() == ApiToken.NULL) {
      in.nextNull();
      return null;
    }

    // The parsed value is rebuilt as the requested type from its milliseconds, so a Timestamp
    // adapter returns new Timestamp(date.getTime()).
    Date date = parseDate(in.nextString());
    if (dateType == Date.class) {
      return date;
    } else if (dateType == java.sql.Timestamp.class) {
      return new java.sql.Timestamp(date.getTime());
    } else if (dateType == java.sql.Date.class) {
      return new java.sql.Date(date.getTime());
    } else {
      // This must be truly impossible.
      throw new AssertionError();
    }
  }

  @Override public void write(ApiWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    synchronized (formats) {
      out.value(formats.get(0).format(value));
    }
  }
}
