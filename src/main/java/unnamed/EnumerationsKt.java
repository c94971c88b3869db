/*
 * Adapts an Enumeration to an Iterator whose hasNext and next call straight through to it, so
 * iterating consumes the enumeration itself.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

class EnumerationsKt extends CollectionSizeHelper {
    public static <T> Iterator<T> asIterator(final Enumeration<T> enumeration) {
        // read-only iterator view over the enumeration
        final class EnumerationIterator implements Iterator<T> {
            @Override
            public boolean hasNext() {
                return enumeration.hasMoreElements();
            }

            @Override
            public T next() {
                return enumeration.nextElement();
            }

            @Override
            public void remove() {
                // Enumeration has no way to remove elements, so this view refuses removal.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new EnumerationIterator();
    }
}
