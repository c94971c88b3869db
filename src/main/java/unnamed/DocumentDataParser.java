/*
 * Parses one JSON object into a TextLayoutParams holding text, font name, size, alignment,
 * tracking, line height, baseline shift, fill and stroke colors, stroke width and a
 * stroke-over-fill flag. Keys may come in any order. Each key found overwrites its local default,
 * and the object is built once the closing brace is consumed.
 */
package unnamed;

import java.io.IOException;

public class DocumentDataParser implements ValueReader<TextLayoutParams> {
    /**
     * Has no state, so the single shared instance serves every caller.
     */
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();
    /**
     * selectName returns the position of a key in this list, so the case numbers in read must stay
     * in the same order as these names.
     */
    private static final ReadOptions NAMES = ReadOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    private DocumentDataParser() {}

    @Override
    public TextLayoutParams read(JsonStreamReader jsonStreamReader, float f) throws IOException {
        TextLayoutParams.Alignment alignment = TextLayoutParams.Alignment.CENTER;
        String text = null;
        String fontName = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int tracking = 0;
        int color = 0;
        int strokeColor = 0;
        boolean strokeOverFill = true;
        jsonStreamReader.beginObject();
        while (jsonStreamReader.hasNext()) {
            switch (jsonStreamReader.selectName(NAMES)) {
                case 0:
                    text = jsonStreamReader.nextString();
                    break;
                case 1:
                    fontName = jsonStreamReader.nextString();
                    break;
                case 2:
                    size = (float) jsonStreamReader.nextDouble();
                    break;
                case 3:
                    // For example, -1 maps to CENTER, while any value from 0 to CENTER's ordinal
                    // indexes Alignment.values() directly.
                    int nextInt = jsonStreamReader.nextInt();
                    // Out-of-range values fall back to centered alignment
                    if (nextInt > TextLayoutParams.Alignment.CENTER.ordinal() || nextInt < 0) {
                        alignment = TextLayoutParams.Alignment.CENTER;
                        break;
                    } else {
                        alignment = TextLayoutParams.Alignment.values()[nextInt];
                        break;
                    }
                case 4:
                    tracking = jsonStreamReader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) jsonStreamReader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) jsonStreamReader.nextDouble();
                    break;
                case 7:
                    color = JsonUtils.readColor(jsonStreamReader);
                    break;
                case 8:
                    strokeColor = JsonUtils.readColor(jsonStreamReader);
                    break;
                case 9:
                    strokeWidth = (float) jsonStreamReader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = jsonStreamReader.nextBoolean();
                    break;
                // Unrecognized keys are consumed along with their values so the loop can move on
                // to the next name.
                default:
                    jsonStreamReader.skipName();
                    jsonStreamReader.skipValue();
                    break;
            }
        }
        jsonStreamReader.endObject();
        return new TextLayoutParams(text, fontName, size, alignment, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill);
    }
}
