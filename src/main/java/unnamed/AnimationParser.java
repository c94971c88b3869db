/*
 * Parses one mask object from an animation JSON stream into a Mask. It reads key by key, maps the
 * single-letter mode codes to mask modes, and delegates the path ("pt") and opacity ("o") values
 * to ValueParser. Any key it does not know is skipped. Fields that never appear keep their
 * defaults, so {"mode":"s","inv":true} yields a subtract mask that is inverted, with a null path
 * and a null opacity.
 */
package unnamed;

import java.io.IOException;

class AnimationParser {

  static Mask parse(JsonReader2 reader, LottieComposition composition) throws IOException {
    AnimatablePathValue maskPath = null;
    IntPagingFactory opacity = null;
    boolean inverted = false;

    // Stays null when the mask has no mode field.
    Mask.MaskMode mode = null;

    reader.beginObject();
    while (reader.hasNext()) {
      String token = reader.nextName();
      switch (token) {
        case "mode":
          String text = reader.nextString();
          switch (text) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              // Any unrecognised code, including an empty one, is logged and falls back to add, so
              // parsing continues instead of failing.
              Logger4.info("Unknown mask mode " + text + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPath = ValueParser.parseMaskPath(reader, composition);
          break;
        case "o":
          opacity = ValueParser.parseOpacity(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // Skipping consumes the whole value, nested objects included, which keeps the reader on
          // the next name.
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Mask(mode, maskPath, opacity, inverted);
  }
}
