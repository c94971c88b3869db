/*
 * Serializes a value to JSON through a JsonAdapter into an in-memory buffer, then wraps the bytes
 * as a RequestBody with the media type application/json and charset UTF-8.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

final class JsonRequestBodyConverter<T> implements RetrofitConverter<T, RequestBody> {
    private static final Uri2 MEDIA_TYPE = Uri2.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Converter gson;
    private final JsonAdapter<T> adapter;

    JsonRequestBodyConverter(Converter gson, JsonAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer2 buffer = new Buffer2();
        // The writer encodes characters as UTF-8 to match the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);

        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // The writer chain is closed before the buffer is read, so characters still held by the
        // OutputStreamWriter are written out first.
        jsonWriter.close();

        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
