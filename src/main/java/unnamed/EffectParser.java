/*
 * Reads a layer's effects from a streaming JSON reader and returns the value of a type-0 effect,
 * if one is found. parseEffects walks the object's keys, steps into the "ef" array and hands each
 * element to parseEffect. parseEffect reports a value only for an element whose "ty" is 0,
 * followed later in the same object by a "v" field.
 */
package unnamed;

import java.io.IOException;

class EffectParser {
    static ValueHolder parseEffects(JsonStreamReader reader, AnimationComposition lottieComposition) throws IOException {
        ValueHolder dropShadowEffect = null;

        while (reader.hasNext()) {
            // Keys other than "ef" are skipped together with their values, which keeps the reader
            // positioned on the next key.
            switch (reader.selectName(EFFECT_KEYS)) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ValueHolder potentialMatch = parseEffect(reader, lottieComposition);
                        if (potentialMatch != null) {
                            // When several elements match, the last one wins.
                            dropShadowEffect = potentialMatch;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        return dropShadowEffect;
    }

    private static ValueHolder parseEffect(JsonStreamReader reader, AnimationComposition composition) throws IOException {
        ValueHolder value = null;
        reader.beginObject();
        parsing:
        while (true) {
            boolean isDropShadowEffect = false;
            while (reader.hasNext()) {
                switch (reader.selectName(TYPE_KEYS)) {
                    case 0:
                        int type = reader.nextInt();
                        // Any other effect type resets the match
                        if (type != 0) {
                            // Restarting the labelled loop clears the flag and keeps reading this
                            // object's remaining keys, so a "v" that follows a nonzero type is
                            // skipped.
                            continue parsing;
                        }
                        isDropShadowEffect = true;
                        break;
                    case 1:
                        // Only an earlier "ty" of 0 sets the flag, so a "v" that appears before
                        // "ty" in the object is skipped even for a type-0 effect.
                        if (isDropShadowEffect) {
                            value = new ValueHolder(ValueParser.parse(reader, composition));
                        } else {
                            reader.skipValue();
                        }
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            // The object has no keys left, so leave the loop and close it.
            break parsing;
        }
        reader.endObject();
        return value;
    }

    private static final JsonStreamReader.ReadOptions EFFECT_KEYS = JsonStreamReader.ReadOptions.of(new String[]{"ef"});
    /**
     * The case numbers in both switches follow the order of the names in these arrays.
     */
    private static final JsonStreamReader.ReadOptions TYPE_KEYS = JsonStreamReader.ReadOptions.of(new String[]{"ty", "v"});
}
