/*
 * Singleton reader that parses one JSON float and returns it multiplied by the given scale, boxed
 * as Float.
 */
package unnamed;

import java.io.IOException;

public class FloatScaleAdapter implements ValueReader<Float> {
    public static final FloatScaleAdapter INSTANCE = new FloatScaleAdapter();

    private FloatScaleAdapter() {
    }

    @Override
    public Float read(JsonStreamReader reader, float scale) throws IOException {
        return JsonNumbers.readFloat(reader) * scale;
    }
}
