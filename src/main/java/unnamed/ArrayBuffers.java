/*
 * Wraps primitive long and int arrays in iterator objects, rejecting a null array with
 * checkNotNullParameter before wrapping.
 */
package unnamed;

import kotlin.collections.LongIterator;

public final class ArrayBuffers {
    public static final LongIterator wrapLongs(long[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new LongArrayIterator(array);
    }

    public static final IntIterator wrapInts(int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator(array);
    }
}
