/*
 * Supplies an Iterator over T; it is not a java.lang.Iterable, so for-each can't use it.
 */
package unnamed;

import java.util.Iterator;

public interface TypedIterable<T> {
    Iterator<T> iterator();
}
