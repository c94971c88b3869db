/*
 * Reads one font glyph from a Lottie JSON stream into a FontCharacter. parse matches the object's
 * keys against NAMES_SELECTOR to fill the character, size, width, style and font family. It parses
 * each element of the "shapes" array inside "data" through ElementParser into shape groups.
 * Unknown keys are skipped at both levels. Missing fields keep their defaults of NUL, 0, null or
 * an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeParser {
    /**
     * selectName returns the position of the matched name in this list, and the switch cases in
     * parse depend on that order. Reordering the names would send values into the wrong fields.
     */
    private static final JsonReader.Selector NAMES_SELECTOR = JsonReader.Selector.of("ch", "size", "w", "style", "fFamily", "data");
    private static final JsonReader.Selector DATA_SELECTOR = JsonReader.Selector.of("shapes");

    static FontCharacter parse(JsonReader reader, LottieComposition composition) throws IOException {
        char character = '\0';
        double size = 0;
        String fontFamily = null;
        String style = null;
        double width = 0;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES_SELECTOR)) {
                case 0:
                    // Only the first char is kept, so "ab" gives 'a'. An empty string throws
                    // StringIndexOutOfBoundsException.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(DATA_SELECTOR)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each element is cast to ShapeGroup, so an element that
                                    // parses into another type throws ClassCastException.
                                    shapes.add((ShapeGroup) ElementParser.parse(reader, composition));
                                }
                                reader.endArray();
                                break;
                            default:
                                // Both the unmatched key and its value are skipped, so the loop
                                // stays lined up on the next key.
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, character, size, width, style, fontFamily);
    }
}
