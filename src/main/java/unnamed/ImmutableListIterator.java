/*
 * Base list iterator whose add and set always throw UnsupportedOperationException. Because both
 * are final, subclasses cannot enable them, and every other ListIterator method is left to
 * BaseListIterator and subclasses.
 */
package unnamed;

import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends BaseListIterator<E> implements ListIterator<E> {
    protected ImmutableListIterator() {
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
