/*
 * Closed range of ints with step 1, where a first value greater than the last means the range is
 * empty. Equality and hashing treat every empty range as one value, so 5..3 equals the shared
 * EMPTY range (1..0) and both hash to -1.
 */
package unnamed;

public final class IntegerRange extends IntProgression implements ClosedRange<Integer> {
    private static final IntegerRange EMPTY = new IntegerRange(1, 0);
    public static final Companion COMPANION = new IntegerRange.Companion();

    public IntegerRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public Integer getEndInclusive() {
        return getLast();
    }

    @Override
    public Integer getStart() {
        return getFirst();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntegerRange) {
            // Two empty ranges are equal without further checks. Otherwise both bounds must match,
            // so 1..3 differs from 1..4.
            if (!isEmpty() || !((IntegerRange) other).isEmpty()) {
                if (getFirst() != ((IntegerRange) other).getFirst() || getLast() != ((IntegerRange) other).getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public String toString() {
        return new StringBuilder().append(getFirst()).append("..").append(getLast()).toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public final IntegerRange getEmpty() {
            return IntegerRange.getEmpty();
        }
    }

    public static final IntegerRange getEmpty() {
        return EMPTY;
    }
}
