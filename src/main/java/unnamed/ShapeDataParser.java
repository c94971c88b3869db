/*
 * Parses a shape path from a JSON object holding a closed flag and three index-matched point
 * lists: vertices, in tangents and out tangents. Each tangent is an offset from its vertex, so
 * control points are formed by adding the two. Each pair of consecutive vertices becomes one curve
 * segment, and a closed shape gets one more segment back to the start. One shared instance serves
 * all calls because the parser keeps no state between reads.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueReader<PathSource> {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The indexes 0 to 3 returned by selectName follow this key order.
   */
  private static final JsonStreamReader.ReadOptions NAMES =
      JsonStreamReader.ReadOptions.of("c", "v", "i", "o");

  private ShapeDataParser() {}

  @Override
  public PathSource read(JsonStreamReader reader, float scale) throws IOException {
    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    // The object may come wrapped in an array; the wrapper is consumed on both sides when present.
    if (reader.peek() == JsonStreamReader.JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListReader.readPoints(reader, scale);
          break;
        case 2:
          inTangents = PointListReader.readPoints(reader, scale);
          break;
        case 3:
          outTangents = PointListReader.readPoints(reader, scale);
          break;
        default:
          // Unknown keys are skipped together with their values so the loop can go on.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonStreamReader.JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, so a missing one fails even when the shape is empty.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }
    if (pointsArray.isEmpty()) {
      // An empty vertex list yields an open path at the origin with no curves, whatever closed
      // says.
      return new PathSource(new PointF(), false, Collections.<CurveSegment>emptyList());
    }
    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    List<CurveSegment> curves = new ArrayList<>(length);
    for (int i = 1; i < length; i++) {
      PointF point = pointsArray.get(i);
      PointF previousPoint = pointsArray.get(i - 1);
      // Example: vertices A and B, with out tangent o of A and in tangent t of B, give control
      // points A+o and B+t and end at B.
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF vertex0 = GeometryUtils2.addPoints(previousPoint, cp1);
      PointF vertex1 = GeometryUtils2.addPoints(point, cp2);
      curves.add(new CurveSegment(vertex0, vertex1, point));
    }

    // Closing adds a segment from the last vertex back to the first, using the last out tangent
    // and the first in tangent.
    if (closed) {
      PointF point = pointsArray.get(0);
      PointF previousPoint = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF vertex0 = GeometryUtils2.addPoints(previousPoint, cp1);
      PointF vertex1 = GeometryUtils2.addPoints(point, cp2);
      curves.add(new CurveSegment(vertex0, vertex1, point));
    }

    return new PathSource(vertex, closed, curves);
  }
}
