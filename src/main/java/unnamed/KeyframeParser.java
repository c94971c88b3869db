/*
 * Reads the fields of one JSON object into a Keyframe, matching keys "s", "e", "o", "nm", "m" and
 * "hd" through a prebuilt name table and skipping the value of every other key. It loops only
 * while hasNext is true and never opens or closes the object itself, so the caller must position
 * the reader inside the object and close it afterwards.
 */
package unnamed;

import java.io.IOException;

class KeyframeParser {
    private static JsonStreamReader.ReadOptions NAMES =
            JsonStreamReader.ReadOptions.of("s", "e", "o", "nm", "m", "hd");

    static Keyframe parse(
            JsonStreamReader reader, LottieComposition composition) throws IOException {
        Keyframe.Type tan = null;
        String name = null;
        AnimatableFloat st = null;
        AnimatableFloat en = null;
        boolean hold = false;
        AnimatableFloat or = null;

        while (reader.hasNext()) {
            // selectName returns the key's index in NAMES, so the case numbers must follow the
            // order passed to ReadOptions.of; reordering either side maps values to the wrong
            // fields.
            switch (reader.selectName(NAMES)) {
                case 0:
                    st = ValueParser.parse(reader, composition, false);
                    break;
                case 1:
                    en = ValueParser.parse(reader, composition, false);
                    break;
                case 2:
                    or = ValueParser.parse(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    tan = Keyframe.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hold = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Keys that are absent leave their values null and hold false; the type comes from
        // Keyframe.Type.forId applied to the "m" integer.
        return new Keyframe(name, tan, st, en, or, hold);
    }
}
