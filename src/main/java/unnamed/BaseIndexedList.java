/*
 * Adapts a subclass's getItem and getCount into a java.util.List via AbstractList; size and remove
 * are final, so subclasses shape the list only through those two methods.
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseIndexedList<E> extends AbstractList<E> implements kotlin.jvm.internal.markers.KMutableList {

    public abstract E getItem(int index);

    public abstract int getCount();

    protected BaseIndexedList() {
    }

    @Override
    public final int size() {
        return getCount();
    }

    @Override
    public final E remove(int index) {
        return getItem(index);
    }
}
