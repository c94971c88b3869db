/*
 * Finds the last value of an arithmetic progression from start toward endInclusive, in int and
 * long forms. The end is moved back toward start by (end - start) mod step, with remainders taken
 * before subtracting so the difference cannot overflow.
 */
package unnamed;

public final class Progressions {
    // Last value reached when stepping from start toward endInclusive.
    public static final int lastElement(int start, int endInclusive, int step) {
        if (step > 0) {
            // An empty or one-element range returns endInclusive unchanged.
            if (start >= endInclusive) {
                return endInclusive;
            }
            // Example: start 1, end 9, step 3 gives (0 - 1) mod 3 = 2, so the result is 7,
            // matching 1, 4, 7.
            int steps = modDifference(endInclusive, start, step);
            return endInclusive - steps;
        }
        if (step < 0) {
            if (start <= endInclusive) {
                return endInclusive;
            }
            // Example: start 10, end 1, step -4 gives (2 - 1) mod 4 = 1, so the result is 2,
            // matching 10, 6, 2.
            int steps = modDifference(start, endInclusive, -step);
            return endInclusive + steps;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    public static final long lastElement(long start, long endInclusive, long step) {
        if (step > 0) {
            if (start >= endInclusive) {
                return endInclusive;
            }
            long steps = modDifference(endInclusive, start, step);
            return endInclusive - steps;
        }
        if (step < 0) {
            if (start <= endInclusive) {
                return endInclusive;
            }
            long steps = modDifference(start, endInclusive, -step);
            return endInclusive + steps;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    // Remainder that is never negative.
    private static final int positiveMod(int value, int length) {
        // Java's % keeps the dividend's sign, so -7 % 3 is -1 and becomes 2.
        int remainder = value % length;
        return remainder < 0 ? remainder + length : remainder;
    }

    /**
     * Reducing both operands first keeps firstMod - secondMod within (-length, length), so it
     * cannot overflow even for extreme inputs.
     */
    private static final int modDifference(int first, int second, int length) {
        int firstMod = positiveMod(first, length);
        int secondMod = positiveMod(second, length);
        return positiveMod(firstMod - secondMod, length);
    }

    private static final long positiveMod(long value, long length) {
        long remainder = value % length;
        return remainder < 0 ? remainder + length : remainder;
    }

    private static final long modDifference(long first, long second, long length) {
        long firstMod = positiveMod(first, length);
        long secondMod = positiveMod(second, length);
        return positiveMod(firstMod - secondMod, length);
    }
}
