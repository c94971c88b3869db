/*
 * Defines a two-way converter between values of T and JSON: subclasses supply write, which emits a
 * value to a JsonOutput, and read, which consumes one from an ApiResponse2 reader. toJson drives
 * write into an in-memory JsonTreeOutput and returns the tree it built. nullSafe wraps an adapter
 * so that JSON null and Java null map to each other in both directions.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonAdapter<T> {
    public final JsonElement toJson(T obj) {
        try {
            JsonTreeOutput writer = new JsonTreeOutput();
            write(writer, obj);
            return writer.getResult();
        } catch (IOException e) {
            // The checked IOException is rethrown wrapped in the unchecked AuthException2, so
            // callers of toJson handle no checked exception.
            throw new AuthException2(e);
        }
    }

    public abstract void write(JsonOutput writer, T value) throws IOException;

    public abstract T read(ApiResponse2 reader) throws IOException;

    public final JsonAdapter<T> nullSafe() {
        return new JsonAdapter<T>() {
            @Override
            public void write(JsonOutput writer, T value) throws IOException {
                if (value == null) {
                    writer.writeNull();
                } else {
                    JsonAdapter.this.write(writer, value);
                }
            }

            @Override
            public T read(ApiResponse2 reader) throws IOException {
                // The null token is consumed with skipNull before returning, which leaves the
                // reader past this value just as the wrapped read would.
                if (reader.peekToken() == JsonTokenType.NULL) {
                    reader.skipNull();
                    return null;
                }
                return JsonAdapter.this.read(reader);
            }
        };
    }
}
