/*
 * An iterator over an ImmutableList that starts at a given index and fetches each element by
 * position, bounded by the list's size.
 */
package unnamed;

final class IndexedListView<E> extends IndexedIterator<E> {
    private final ImmutableList<E> list;

    IndexedListView(ImmutableList<E> list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    protected final E get(int index) {
        return this.list.get(index);
    }
}
