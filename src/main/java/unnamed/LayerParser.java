/*
 * Reads one JSON object of layer properties from a streaming reader into a Layer, matching keys
 * against fixed short names and handing value parsing to ValueParser. Keys it does not know are
 * skipped, and missing ones stay null, false or zero. A missing opacity defaults to a single
 * keyframe of 100.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LayerParser {

  /**
   * The position of each name is the switch case in parse (nm is 0 through d is 8), so reordering
   * this list remaps every field.
   */
  private static JsonStreamReader.ReadOptions FIELD_NAMES =
      JsonStreamReader.ReadOptions.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

  /**
   * Within each entry of the "d" array, "n" (case 0) gives the mode text and "v" (case 1) gives
   * the animated value.
   */
  private static final JsonStreamReader.ReadOptions VALUE_NAMES = JsonStreamReader.ReadOptions.of("n", "v");

  static Layer parse(JsonStreamReader reader, LottieComposition composition) throws IOException {
    List<AnimatableFloat> masks = new ArrayList<>();

    float timeStretch = 0f;
    boolean isHidden = false;
    String layerName = null;
    AnimatableFloat outline = null;
    Layer.LayerType layerType = null;
    AnimatableFloat width = null;
    IntegerSourceFactory color = null;
    Layer.MatteType matteType = null;
    IntPagingFactory opacityFactory = null;

    while (reader.hasNext()) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          layerName = reader.nextString();
          break;
        case 1:
          color = ValueParser.parseIntegerSource(reader, composition);
          break;
        case 2:
          width = ValueParser.parseAnimatableFloat(reader, composition);
          break;
        case 3:
          opacityFactory = ValueParser.parseIntPaging(reader, composition);
          break;
        case 4:
          // The JSON value is 1-based: 1 picks the first LayerType constant, and 0 or a value past
          // the end throws ArrayIndexOutOfBoundsException.
          layerType = Layer.LayerType.values()[reader.nextInt() - 1];
          break;
        case 5:
          matteType = Layer.MatteType.values()[reader.nextInt() - 1];
          break;
        case 6:
          timeStretch = (float) reader.nextDouble();
          break;
        case 7:
          isHidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            AnimatableFloat mask = null;
            String modeText = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                  modeText = reader.nextString();
                  break;
                case 1:
                  mask = ValueParser.parseAnimatableFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Each entry must have an "n" key, since a switch on a null String throws
            // NullPointerException; modes other than o, d and g are ignored.
            switch (modeText) {
              case "o":
                // A later "o" entry overwrites an earlier one, so only the last outline is kept.
                outline = mask;
                break;
              case "d":
              case "g":
                // Both the d and g modes turn on performance tracking and append the value, which
                // may be null if the entry had no "v".
                composition.setPerformanceTrackingEnabled(true);
                masks.add(mask);
                break;
            }
          }
          reader.endArray();
          // A single mask is doubled into two slots holding the same object, so one "d" entry
          // gives [m, m].
          if (masks.size() == 1) {
            masks.add(masks.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    // Without an "o" key, opacity falls back to one keyframe with value 100.
    if (opacityFactory == null)
      opacityFactory = new IntPagingFactory(Collections.singletonList(new Keyframe<>(100)));

    return new Layer(
        layerName, outline, masks,
        color, opacityFactory,
        width, layerType,
        matteType,
        timeStretch,
        isHidden
    );
  }
}
