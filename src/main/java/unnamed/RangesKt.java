/*
 * Helpers for building int ranges and progressions and for clamping int, long, float, double and
 * Comparable values into bounds. A clamp returns the lower bound when the value is below it, the
 * upper bound when above, and the value otherwise. Each coerceIn overload throws
 * IllegalArgumentException when its bounds form an empty range.
 */
package unnamed;

class RangesKt extends RangesJVM {
    /**
     * Builds the half-open range up to but excluding to; until(0, 3) is 0..2. When to is
     * Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE, so the empty range is returned
     * instead.
     */
    public static IntRange until(int $this$until, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange($this$until, to - 1);
    }

    /**
     * Example: coerceAtLeast(-3, 0) gives 0; values already at or above the minimum pass through
     * unchanged.
     */
    public static int coerceAtLeast(int $this$coerceAtLeast, int minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    /**
     * Example: coerceIn(15, 0, 10) gives 10 and coerceIn(-2, 0, 10) gives 0. Equal bounds are
     * allowed and pin the value to that bound.
     */
    public static int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(maximumValue).append(" is less than minimum ").append(minimumValue).append('.').toString());
    }

    /**
     * Uses the range's own isOrdered test instead of compareTo. The start is returned only when
     * the value orders before start and start does not order before the value, i.e. strictly
     * below. The end is returned likewise only when the value is strictly above it.
     */
    public static <T extends Comparable<? super T>> T coerceIn(T $this$coerceIn, ComparableRange<T> range) {
        Intrinsics.checkNotNullParameter($this$coerceIn, "<this>");
        Intrinsics.checkNotNullParameter(range, "range");
        if (!range.isEmpty()) {
            return (!range.isOrdered($this$coerceIn, range.getStart()) || range.isOrdered(range.getStart(), $this$coerceIn)) ? (!range.isOrdered(range.getEndInclusive(), $this$coerceIn) || range.isOrdered($this$coerceIn, range.getEndInclusive())) ? $this$coerceIn : range.getEndInclusive() : range.getStart();
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: ").append(range).append('.').toString());
    }

    public static int coerceAtMost(int $this$coerceAtMost, int maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    public static long coerceIn(long $this$coerceIn, long minimumValue, long maximumValue) {
        if (minimumValue <= maximumValue) {
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(maximumValue).append(" is less than minimum ").append(minimumValue).append('.').toString());
    }

    /**
     * Keeps the progression's first and last values and direction while replacing the step size. A
     * descending progression from 10 to 1 given step 3 is rebuilt with step -3. The positive-step
     * condition is handed to RangesJVM.checkArgument.
     */
    public static IntProgression step(IntProgression $this$step, int step) {
        Intrinsics.checkNotNullParameter($this$step, "<this>");
        RangesJVM.checkArgument(step > 0, step);
        return IntProgression.Companion.fromClosedRange($this$step.getFirst(), $this$step.getLast(), $this$step.getStep() > 0 ? step : -step);
    }

    public static long coerceIn(long $this$coerceIn, ClosedRange<Long> range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // ranges with their own ordering are clamped by the generic overload
        if (range instanceof ComparableRange) {
            return ((Number) coerceIn(Long.valueOf($this$coerceIn), (ComparableRange) range)).longValue();
        }
        if (!range.isEmpty()) {
            return $this$coerceIn < ((Number) range.getStart()).longValue() ? ((Number) range.getStart()).longValue() : $this$coerceIn > ((Number) range.getEndInclusive()).longValue() ? ((Number) range.getEndInclusive()).longValue() : $this$coerceIn;
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: ").append(range).append('.').toString());
    }

    /**
     * Descending progression with step -1 from the receiver toward to.
     */
    public static IntProgression downTo(int $this$downTo, int to) {
        return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
    }

    public static long coerceAtLeast(long $this$coerceAtLeast, long minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    /**
     * A NaN value fails every comparison and is returned unchanged. A NaN bound makes minimumValue
     * <= maximumValue false, so the call throws.
     */
    public static float coerceIn(float $this$coerceIn, float minimumValue, float maximumValue) {
        if (minimumValue <= maximumValue) {
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(maximumValue).append(" is less than minimum ").append(minimumValue).append('.').toString());
    }

    public static long coerceAtMost(long $this$coerceAtMost, long maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    /**
     * Same NaN behaviour as the float overload: a NaN value passes through, and a NaN bound
     * throws.
     */
    public static double coerceIn(double $this$coerceIn, double minimumValue, double maximumValue) {
        if (minimumValue <= maximumValue) {
            return $this$coerceIn < minimumValue ? minimumValue : $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
        throw new IllegalArgumentException(new StringBuilder().append("Cannot coerce value to an empty range: maximum ").append(maximumValue).append(" is less than minimum ").append(minimumValue).append('.').toString());
    }
}
