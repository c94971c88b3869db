package unnamed;

/**
 * Simple geometric utils.
 */
public final class GeometryUtils {
    /**
     * {@code [start .. stop]} linear interpolation for the given fraction.
     *
     * @param start start point
     * @param stop stop point
     * @param fraction fraction between start and stop points to interpolate
     */
    public static float lerp(float start, float stop, float fraction) {
        // Gives exactly start at 0 and stop at 1. The fraction is not clamped, so values outside
        // [0, 1] extrapolate. For example, lerp(10, 20, 0.25) = 12.5.
        return (1.0f - fraction) * start + fraction * stop;
    }

    /**
     * Returns the distance from the given point to the farthest corner of the given rect.
     *
     * @param x                 x coordinate of the reference point
     * @param y                 y coordinate of the reference point
     * @param left              left x coordinate of the rect
     * @param top              top y coordinate of the rect
     * @param right             right x coordinate of the rect
     * @param bottom            bottom y coordinate of the rect
     */
    public static float maxDistance(float x, float y, float left, float top, float right, float bottom) {
        // The farthest point of a rectangle from any point is always one of its corners, so
        // checking four distances is enough.
        float distanceLt = distance(x, y, left, top);
        float distanceRt = distance(x, y, right, top);
        float distanceRb = distance(x, y, right, bottom);
        float distanceLb = distance(x, y, left, bottom);
        return maxValue(distanceLt, distanceRt, distanceRb, distanceLb);
    }

    /**
     * Returns the largest of the four values.
     */
    private static float maxValue(float value1, float value2, float value3, float value4) {
        // When values tie, the check falls through to a later one. That later value is equal, so
        // the result is the same.
        if (value1 > value2 && value1 > value3 && value1 > value4) {
            return value1;
        } else if (value2 > value3 && value2 > value4) {
            return value2;
        } else if (value3 > value4) {
            return value3;
        } else {
            return value4;
        }
    }

    /**
     * Returns the distance between the two points.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids intermediate overflow and underflow from squaring. The result is then
        // narrowed to float.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
