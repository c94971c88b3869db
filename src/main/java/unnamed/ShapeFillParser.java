/*
 * Reads one shape-fill JSON object into a ShapeFill, matching keys against a fixed name table and
 * skipping any other key together with its value. Missing fields keep their defaults: no name, no
 * color animation, fill disabled, not hidden and a fill-rule value of 1. The "r" value is stored
 * in color but only chooses the path fill type.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

class ShapeFillParser {
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  static ShapeFill parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    int color = 1;
    IntegerSourceFactory colorAnimation = null;
    IntPagingFactory opacityAnimation = null;
    boolean fillEnabled = false;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          colorAnimation = ValueParser.parseColor(reader, composition);
          break;
        case 2:
          opacityAnimation = ValueParser.parseIntPaging(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          color = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // An unknown key is skipped along with its value, so the reader stays aligned on the
          // next name-value pair.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    if (opacityAnimation == null) {
      // Opacity defaults to 100 when missing.
      opacityAnimation = new IntPagingFactory(Collections.<Keyframe<Integer>>singletonList(
          new Keyframe<>(100)));
    }

    final Path.FillType fillType;
    // The "r" value 1, including when the key is absent, maps to WINDING; any other number, such
    // as 2, gives EVEN_ODD.
    if (color == 1) {
      fillType = Path.FillType.WINDING;
    } else {
      fillType = Path.FillType.EVEN_ODD;
    }

    return new ShapeFill(name, fillEnabled, fillType, colorAnimation, opacityAnimation, hidden);
  }
}
