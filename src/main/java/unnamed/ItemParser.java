/*
 * Reads the fields of one JSON object into an ItemInfo; the reader must already be inside the
 * object, and the caller handles its begin and end.
 */
package unnamed;

import java.io.IOException;

class ItemParser {
    private static final JsonStreamReader.ReadOptions F = JsonStreamReader.ReadOptions.of("nm", "mm", "hd");
    
    static ItemInfo readItem(JsonStreamReader j) throws IOException {
        String name = null;
        ItemInfo.ItemKind kind = null;
        boolean hd = false;

        while (j.hasNext()) {
            // Any other index skips both the name and its value; fields that never appear stay
            // null or false.
            switch (j.selectName(F)) {
                case 0: name = j.nextString(); break;
                case 1: kind = ItemInfo.ItemKind.forId(j.nextInt()); break;
                case 2: hd = j.nextBoolean(); break;
                default: j.skipName(); j.skipValue(); break;
            }
        }

        return new ItemInfo(name, kind, hd);
    }
}
