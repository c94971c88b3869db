/*
 * Static helpers for long values: a three-way compare, the maximum of a non-empty argument list,
 * and a 32-bit hash.
 */
package unnamed;

public final class LongUtils {
    public static int compare(long a, long b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    public static long max(long... longs) {
        Preconditions3.checkArgument(longs.length > 0);
        long max = longs[0];

        for(int i = 1; i < longs.length; ++i) {
            if (longs[i] > max) {
                max = longs[i];
            }
        }

        return max;
    }

    public static int hash(long value) {
        // Folds the high 32 bits onto the low ones before truncating, e.g. 1L << 32 hashes to 1.
        return (int)(value ^ value >>> 32);
    }
}
