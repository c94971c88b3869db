/*
 * Base for list iterators that refuse changes: add and set always throw
 * UnsupportedOperationException, and because they are final, subclasses cannot re-enable them.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    protected ReadOnlyListIterator() {
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
