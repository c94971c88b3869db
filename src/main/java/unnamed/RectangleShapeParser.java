/*
 * Builds a RectangleShape from one JSON object's fields: name, position, size, corner radius and
 * hidden flag. Fields absent from the JSON stay null, or false for hidden, and a repeated key
 * keeps its last value.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

class RectangleShapeParser {

    /**
     * selectName returns a key's position in this list, so the order here must match the switch
     * cases: nm is 0 and hd is 4.
     */
    private static JsonStreamReader.ReadOptions NAMES = JsonStreamReader.ReadOptions.of("nm", "p", "s", "r", "hd");

    static RectangleShape parse(JsonStreamReader reader, LottieComposition composition) throws IOException {

        String name = null;
        KeyframeSource<PointF, PointF> position = null;
        PointFKeyframeAnimation size = null;
        AnimatableFloat cornerRadius = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = KeyframeSourceParser.parse(reader, composition);
                    break;
                case 2:
                    size = ValueParser.parsePointFAnimation(reader, composition);
                    break;
                case 3:
                    cornerRadius = ValueParser.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                // Any other selectName result, such as an unlisted key, skips that value so the
                // loop moves on to the next key.
                default:
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, position, size, cornerRadius, hidden);
    }
}
