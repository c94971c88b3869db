/*
 * Reads the fields of one JSON object into a ParsedItem, matching each name against KEYS by
 * position. The loop stops when hasNext is false and never begins or ends the object itself, so
 * the caller must do both.
 */
package unnamed;

import java.io.IOException;

class ObjectParser {

    static JsonReader2.JsonOptions KEYS = JsonReader2.JsonOptions.of("nm", "ind", "ks", "hd");

    static ParsedItem parse(JsonReader2 reader, ReaderOptions options) throws IOException {
        int index = 0;
        String nm = null;
        ItemData it = null;
        boolean hd = false;

        // If a name appears twice, its later value replaces the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    nm = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    it = ItemParser.parseItem(reader, options);
                    break;
                case 3:
                    hd = reader.nextBoolean();
                    break;
                // Unknown names are skipped. Absent fields keep null for nm and it, 0 for index
                // and false for hd.
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new ParsedItem(nm, index, it, hd);
    }
}
