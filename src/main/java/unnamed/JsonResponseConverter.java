/*
 * Converts a response value into T by reading it through the gson reader with a type adapter. It
 * rejects input that still has content after the value, and closes the value whether reading
 * succeeds or throws.
 */
package unnamed;

import java.io.IOException;

final class JsonResponseConverter<T> implements xg0<ni4, T> {
    private final dz1 gson;
    private final zx5<T> adapter;

    JsonResponseConverter(dz1 gson, zx5<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ni4 value) throws IOException {
        rm2 jsonReader = this.gson.g(value.b());
        try {
            T result = this.adapter.new__3(jsonReader);
            if (jsonReader.y0() != ym2.END_DOCUMENT) {
                throw new jm2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
