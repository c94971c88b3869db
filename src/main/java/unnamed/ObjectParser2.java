/*
 * Parses a keyframe for a PointPathAnimation from JSON, scaled by the screen density, and pairs it
 * with the composition.
 */
package unnamed;

import java.io.IOException;

class ObjectParser2 {
  static PointPathAnimation parseObject(JsonStreamReader reader, LottieComposition composition) throws IOException {
    // An object token at the reader's position marks a multi-dimensional value.
    boolean multiDimensional = reader.peek() == JsonStreamReader.Token.BEGIN_OBJECT;
    Keyframe keyframe = KeyframeParsers.parse(reader, composition,
        Utils.getDensityScale(), PointFactory.DEFAULT, multiDimensional, false);
    return new PointPathAnimation(composition, keyframe);
  }
}
