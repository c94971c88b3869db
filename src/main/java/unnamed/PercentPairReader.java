/*
 * A singleton that reads two numbers, written either as an array or as two bare values, and treats
 * them as percentages of the scale factor f. For example, [50, 25] with f = 2 gives a ScalePair of
 * 1.0 and 0.5.
 */
package unnamed;

import java.io.IOException;

public class PercentPairReader implements ValueReader<ScalePair> {
    public static final PercentPairReader INSTANCE = new PercentPairReader();

    private PercentPairReader() {
    }

    @Override
    public ScalePair read(JsonStreamReader jsonStreamReader, float f) throws IOException {
        // The array wrapper is optional. Whether it was present is remembered so the matching
        // endArray runs at the end.
        boolean z = jsonStreamReader.peek() == JsonStreamReader.JsonToken.BEGIN_ARRAY;
        if (z) {
            jsonStreamReader.beginArray();
        }
        float nextDouble = (float) jsonStreamReader.nextDouble();
        float nextDouble2 = (float) jsonStreamReader.nextDouble();
        // Any values after the first two are skipped, so [10, 20, 30] reads as 10 and 20.
        while (jsonStreamReader.hasNext()) {
            jsonStreamReader.skipValue();
        }
        if (z) {
            jsonStreamReader.endArray();
        }
        return new ScalePair((nextDouble / 100.0f) * f, (nextDouble2 / 100.0f) * f);
    }
}
