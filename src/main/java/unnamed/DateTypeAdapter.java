/*
 * Converts Date values to and from JSON strings. The factory returns a new adapter only when the
 * requested raw type is exactly Date, and null otherwise. Writing always uses the first format in
 * the list, the US default date-time style. Reading tries each format in list order and then ISO
 * 8601 parsing. A failure of all of them is wrapped in MediaException.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Type adapter for {@link Date} that tries several date formats in turn and falls back to ISO 8601 parsing.
 */
public final class DateTypeAdapter extends JsonAdapter<Date> {

    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory() {

        @Override
        public <T> JsonAdapter<T> create(Converter converter, TypeFactory<T> type) {
            Type typeClass = type.getRawType();
            return typeClass == Date.class ? (JsonAdapter<T>) new DateTypeAdapter() : null;
        }
    };

    /**
     * Order matters: index 0 is the write format and the first one tried on read. DateFormat
     * instances are not thread-safe, which is why the methods that use them are synchronized.
     */
    private final List<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        // The default-locale format is added only when that locale differs from US, so it never
        // duplicates the first entry.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        if (JavaVersion.isJava9OrNewer())
            formats.add(UsDateFormatProvider.getDateTimeFormat(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }

    @Override
    public synchronized void write(JsonOutputWriter out, Date value) throws IOException {
        if (value == null) {
            out.writeNull();
            return;
        }

        DateFormat dateFormat = formats.get(0);
        String dateFormatAsString = dateFormat.format(value);
        out.writeString(dateFormatAsString);
    }

    private synchronized Date parseDate(String date) {
        for (DateFormat format : formats) {
            try {
                // A ParseException from one format just moves on to the next; the first format
                // that parses wins.
                return format.parse(date);
            } catch (ParseException ignore) {
            }
        }
        try {
            return IsoDateParser.parse(date, new ParsePosition(0));
        } catch (ParseException e) {
            throw new MediaException(date, e);
        }
    }

    @Override
    public Date read(ApiResponse2 in) throws IOException {
        // A JSON null is consumed and returned as null instead of being passed to the parser.
        if (in.peekToken() == JsonTokenType.NULL) {
            in.skipNull();
            return null;
        }
        return parseDate(in.readString());
    }

}
