/*
 * Reads one shape object from a JSON stream into a ShapeModel. It loops over name/value pairs
 * until hasNext reports none left, matches each name against a fixed option list, and skips
 * unknown names with their values. It neither begins nor ends the object itself. Absent keys leave
 * the name and both animations null and hidden false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

class ShapeLayerParser {
    private static JsonStreamReader.ReadOptions names = JsonStreamReader.ReadOptions.of("nm", "p", "s", "hd", "d");

    static ShapeModel parse(JsonStreamReader jsonStreamReader, LottieComposition lottieComposition, int n) throws IOException {
        KeyframeSource<PointF, PointF> keyframeSource;
        String name = null;
        PointFKeyframeAnimation pointFKeyframeAnimation = null;
        keyframeSource = null;
        boolean hidden = false;
        // The direction defaults from n: reversed only when n is 3. A "d" key read later overrides
        // it; for example, "d": 1 clears it even when n is 3.
        boolean reversed = n == 3;
        while (jsonStreamReader.hasNext()) {
            switch (jsonStreamReader.selectName(names)) {
                default: {
                    jsonStreamReader.skipName();
                    jsonStreamReader.skipValue();
                    break;
                }
                case 4: {
                    boolean directionReversed = jsonStreamReader.nextInt() == 3;
                    reversed = directionReversed;
                    break;
                }
                case 3: {
                    hidden = jsonStreamReader.nextBoolean();
                    break;
                }
                case 2: {
                    pointFKeyframeAnimation = ValueParser.parsePoint(jsonStreamReader, lottieComposition);
                    break;
                }
                case 1: {
                    keyframeSource = PathValueParser.parse(jsonStreamReader, lottieComposition);
                    break;
                }
                case 0: {
                    name = jsonStreamReader.nextString();
                }
            }
        }
        return new ShapeModel(name, keyframeSource, pointFKeyframeAnimation, reversed, hidden);
    }
}
