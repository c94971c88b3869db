/*
 * JSON adapter that reads and writes java.sql.Time as 12-hour clock strings such as "03:15:00 PM".
 * FACTORY returns a new adapter only when the raw type is Time and returns null for every other
 * type.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeTypeAdapter extends JsonAdapter<Time>
{
    public static final ObjectAdapterFactory FACTORY;
    private final DateFormat format;
    
    static {
        FACTORY = new ObjectAdapterFactory() {
            @Override
            public <T> JsonAdapter<T> create(final Converter converter, final TypeFactory<T> type) {
                Object adapter;
                if (type.getRawType() == Time.class) {
                    adapter = new TimeTypeAdapter();
                }
                else {
                    adapter = null;
                }
                return (JsonAdapter<T>)adapter;
            }
        };
    }
    
    public TimeTypeAdapter() {
        // Uses the default locale, so the AM/PM text follows it. SimpleDateFormat is not
        // thread-safe, which is why read and write are synchronized.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }
    
    @Override
    public synchronized Time read(final ApiContext reader) throws IOException {
        // A JSON null is consumed and mapped to a null Time.
        if (reader.peek() == TokenType.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            return new Time(this.format.parse(reader.nextString()).getTime());
        }
        catch (ParseException ex) {
            // Unparseable text surfaces as a MediaException wrapping the ParseException.
            throw new MediaException(ex);
        }
    }
    
    @Override
    public synchronized void write(final JsonSink out, final Time time) throws IOException {
        String format;
        // A null time is written as a JSON null value.
        if (time == null) {
            format = null;
        }
        else {
            format = this.format.format(time);
        }
        out.value(format);
    }
}
