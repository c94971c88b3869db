/*
 * Wraps a non-null array in an ArrayIterator, rejecting a null array before construction.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator<>(array);
    }
}
