/*
 * Static facade that passes each range and clamping helper unchanged to RangeFunctions, which it
 * also extends. Callers can therefore use one class name for all of these helpers.
 */
package unnamed;

public final class MathRangesKt extends RangeFunctions {
    /**
     * Each method returns exactly what the RangeFunctions method of the same signature returns; no
     * bounds are checked here.
     */
    public static IntegerRange until(int from, int to) {
        return RangeFunctions.until(from, to);
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return RangeFunctions.coerceAtLeast(value, minimumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return RangeFunctions.coerceAtLeast(value, minimumValue);
    }

    public static IntProgression step(IntProgression iProgression, int step) {
        return RangeFunctions.step(iProgression, step);
    }

    /**
     * The overloads differ only in primitive type and the compiler picks one from the argument
     * types; for example coerceIn(5L, 0L, 3L) uses the long overload below.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangeFunctions.coerceIn(value, minimumValue, maximumValue);
    }

    public static float coerceIn(float floatValue, float minimumValue, float maximumValue) {
        return RangeFunctions.coerceIn(floatValue, minimumValue, maximumValue);
    }

    /**
     * Unlike the other coerceIn overloads, this one takes its bounds as one LongBounds object
     * instead of separate minimum and maximum values.
     */
    public static long coerceIn(long longValue, LongBounds range) {
        return RangeFunctions.coerceIn(longValue, range);
    }

    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return RangeFunctions.coerceIn(value, minimumValue, maximumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangeFunctions.coerceAtMost(value, maximumValue);
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return RangeFunctions.coerceAtMost(value, maximumValue);
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return RangeFunctions.coerceIn(value, minimumValue, maximumValue);
    }

    public static IntProgression downTo(int from, int to) {
        return RangeFunctions.downTo(from, to);
    }

}
