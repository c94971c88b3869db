/*
 * Reads a colour from a JSON stream as three or four numbers, optionally wrapped in an array, and
 * packs them into an Android ARGB int.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public class ColorParser implements ValueReader<Integer> {
    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    @Override
    public Integer read(JsonStreamReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonStreamReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        // Alpha defaults to 1.0 when no fourth number follows the three colour components.
        double a = 1.0d;
        if (reader.peek() == JsonStreamReader.Token.NUMBER) {
            a = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();
        }
        // Components in the 0..1 range are scaled up to 0..255.
        if (r <= 1.0d && g <= 1.0d && b <= 1.0d) {
            r *= 255.0d;
            g *= 255.0d;
            b *= 255.0d;
            // Alpha is scaled only when it too is at most 1, so (0.5, 0.5, 0.5, 128) keeps alpha
            // 128 while each colour becomes 127.
            if (a <= 1.0d) {
                a *= 255.0d;
            }
        }
        // The casts truncate, so 0.5 scaled to 127.5 becomes 127, not 128.
        return Integer.valueOf(Color.argb((int) a, (int) r, (int) g, (int) b));
    }
}
