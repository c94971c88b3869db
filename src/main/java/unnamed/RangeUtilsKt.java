/*
 * Integer helpers: guards that reject empty half-open ranges, a floor base-2 logarithm, and bit
 * packing and shifting.
 */
package unnamed;

public final class RangeUtilsKt {
    public static final void requireNonEmptyRange(int from, int until) {
        // Equal bounds count as empty, so from 5 and until 5 throw with "Random range is empty:
        // [5, 5).".
        if (!(until > from)) {
            String message = emptyRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void requireNonEmptyLongRange(long from, long until) {
        if (!(until > from)) {
            String message = emptyRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final int floorLog2(int $this$floorLog2) {
        // For 8 there are 28 leading zeros, giving 3; an input of 0 gives -1 and any negative
        // input gives 31.
        return 31 - Integer.numberOfLeadingZeros($this$floorLog2);
    }

    public static final String emptyRangeMessage(Object from, Object until) {
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(until, "until");
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static final ClosedRange unpackIntRange(long $this$unpackIntRange) {
        return new XorShiftRandom((int) $this$unpackIntRange, (int) ($this$unpackIntRange >> 32));
    }

    public static final int shiftRightMasked(int $this$shiftRightMasked, int bitCount) {
        // Keeps the top bitCount bits, so 0xF0000000 with 4 yields 15. The mask is all ones for a
        // positive bitCount and zero for 0, because a shift by 32 would leave the value unchanged.
        return ($this$shiftRightMasked >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
