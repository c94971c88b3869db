/*
 * Parses one JSON object into a Font2 of family, name, style and ascent, skipping unknown keys.
 */
package unnamed;

import java.io.IOException;

class FontInfoReader {
  private static final JsonReader2.JsonOptions fieldOptions = JsonReader2.JsonOptions.of("fFamily", "fName", "fStyle", "ascent");

  static Font2 read(JsonReader2 reader) throws IOException {
    reader.beginObject();

    String f = null;
    String n = null;
    String s = null;
    float a = 0;

    while (reader.hasNext()) {
      // Case numbers follow the order of names in fieldOptions, so both must change together; any
      // other result falls to default, which skips the name and its value.
      int i = reader.selectName(fieldOptions);
      switch (i) {
        case 0:
          f = reader.nextString();
          break;
        case 1:
          n = reader.nextString();
          break;
        case 2:
          s = reader.nextString();
          break;
        case 3:
          a = (float) reader.nextDouble();
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    reader.endObject();

    // Keys missing from the object leave null strings and an ascent of 0.
    return new Font2(f, n, s, a);
  }
}
