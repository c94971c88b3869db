/*
 * Static math helpers for clamping, linear interpolation, range tests and floor-based integer
 * division, plus a builder that turns a start point and a list of cubic segments into an android
 * Path. The file also has one helper that adds a callback's collected group to a list when an
 * entry matches.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class GeometryUtils2 {
   /**
    * Scratch point that holds the current pen position while toPath runs; every call to toPath
    * shares this one static instance.
    */
   private static PointF lastPoint = new PointF();

   public static float clampFloat(float value, float min, float max) {
      return Math.max(min, Math.min(max, value));
   }

   public static int clampInt(int n, int min, int max) {
      return Math.max(min, Math.min(max, n));
   }

   public static int lerpInt(int a, int b, float t) {
      return (int)((float)a + (float)(b - a) * t);
   }

   public static float lerp(float a, float b, float t) {
      return a + t * (b - a);
   }

   public static boolean isInRange(float num, float begin, float end) {
      return num >= begin && num <= end;
   }

   public static void toPath(PathSource source, Path result) {
      result.reset();
      PointF start = source.getStart();
      result.moveTo(start.x, start.y);
      lastPoint.set(start.x, start.y);

      for(int i = 0; i < source.getSegments().size(); ++i) {
         CurveSegment segment = source.getSegments().get(i);
         PointF cp1 = segment.getControl1();
         PointF cp2 = segment.getControl2();
         PointF cp3 = segment.getEnd();
         // A segment whose first control point sits on the current point and whose second control
         // point equals its end is a straight line, so lineTo is used instead of cubicTo.
         if (cp1.equals(lastPoint) && cp2.equals(cp3)) {
            result.lineTo(cp3.x, cp3.y);
         } else {
            result.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, cp3.x, cp3.y);
         }

         lastPoint.set(cp3.x, cp3.y);
      }

      if (source.isClosed()) {
         result.close();
      }

   }

   public static double clampDouble(double n, double min, double max) {
      return Math.max(min, Math.min(max, n));
   }

   public static void collectMatching(
           ItemGroup listsGroup,
           int listIndex,
           List<ItemGroup> list,
           ItemGroup groupsFactory,
           CompositeCallback callback) {
      // Nothing is added unless listsGroup reports an entry for the callback's key at listIndex;
      // otherwise the group found under that key is collected into the list.
      if (listsGroup.hasEntry(callback.getKey(), listIndex)) {
         ItemGroup group = groupsFactory.lookup(callback.getKey());
         list.add(group.collectWith(callback));
      }

   }

   public static double lerpDouble(double a, double b, double t) {
      return a + t * (b - a);
   }

   public static PointF addPoints(PointF p1, PointF p2) {
      return new PointF(p1.x + p2.x, p1.y + p2.y);
   }

   private static int floorDiv(int x, int y) {
      int r = x / y;
      // Rounds toward negative infinity. For x=-7 and y=2, r is -3; the signs differ and -3*2 is
      // not -7, so the result is -4.
      return (x ^ y) < 0 && r * y != x ? r - 1 : r;
   }

   private static int floorMod(int x, int y) {
      return x - floorDiv(x, y) * y;
   }

   /**
    * Both floats are truncated toward zero before the modulo. For example, -7.9 and 2.0 become -7
    * and 2, and floorMod gives -7 - (-4*2) = 1.
    */
   static int floorModFloats(float a, float b) {
      return floorMod((int)a, (int)b);
   }
}
