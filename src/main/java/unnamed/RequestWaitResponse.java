/*
 * Reads a wait interval from a JSON object by scanning its top-level fields for
 * nextRequestWaitMillis and returning as soon as it is found. The value may be a JSON number or a
 * numeric string. Other fields are skipped, and a missing field raises IOException.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RequestWaitResponse {

    public static RequestWaitResponse fromReader(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    RequestWaitResponse create;
                    // A string value is parsed with Long.parseLong, so "1500" gives 1500, and a
                    // non-numeric string throws NumberFormatException out of this method.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        create = create(Long.parseLong(jsonReader.nextString()));
                        return create;
                    }
                    create = create(jsonReader.nextLong());
                    return create;
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Runs on return and on throw alike; closing the JsonReader also closes the Reader
            // passed in.
            jsonReader.close();
        }
    }

    static RequestWaitResponse create(long j) {
        return new RequestWaitImpl(j);
    }

    public abstract long getNextRequestWaitMillis();
}
