package unnamed;

/**
 * ArrayUtils contains some methods that you can call to find out
 * the most efficient increments by which to grow arrays.
 */
class ArrayUtils {
    static final int[] EMPTY_INT_ARRAY = new int[0];
    static final long[] EMPTY_LONG_ARRAY = new long[0];

    static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Returns the smallest size of the form 2^n - 12 (n from 4 to 31) that is at least the
     * desired size, or the desired size itself if none fits.
     */
    public static int idealMallocSize(int desiredMallocSize) {
        // Example: 20 fits 2^5 - 12 = 20 and is returned; 4 fits 2^4 - 12 = 4. Anything above 2^31
        // - 12 falls through unchanged.
        for (int factor = 4; factor < 32; factor++) {
            int bufferIncrement = (1 << factor) - 12;
            if (desiredMallocSize <= bufferIncrement) {
                return bufferIncrement;
            }
        }
        return desiredMallocSize;
    }

    /**
     * Given a desired array size, return an array size that is greater than or equal than the
     * requested size
     */
    public static int idealReferenceArraySize(int desiredSize) {
        // Scales by 4 bytes per reference and back. Example: 5 becomes 20 bytes, which fits 20, so
        // the result is 5.
        return idealMallocSize(desiredSize * 4) / 4;
    }

    /**
     * Only the first size elements are searched, and they must be sorted ascending. A hit returns
     * its index. A miss returns ~insertionPoint, which is always negative. Example: searching 5 in
     * [1,3,7] gives ~2.
     */
    static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Given a desired long array size, return an array size that is greater than or equal
     * than the requested size
     */
    public static int idealLongArraySize(int desiredSize) {
        // Example: 3 longs becomes 24 bytes, which rounds to 52, so the result is 52 / 8 = 6.
        return idealMallocSize(desiredSize * 8) / 8;
    }
}
