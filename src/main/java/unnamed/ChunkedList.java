package unnamed;

/**
 * A simple chunked list implementation handy when we don't need a random access by index.
 */
public class ChunkedList<T> {

    /**
     * First chunk; never reassigned, so every traversal starts here.
     */
    final Object[] head;

    final int chunkSize;

    /**
     * Pointer of the current tail chunk.
     */
    Object[] tail;

    /**
     * Current offset in the tail chunk.
     */
    int size;

    /**
     * Creates the list with the given chunk capacity.
     * @param chunkSize number of items per chunk
     */
    public ChunkedList(int chunkSize) {
        // Each chunk has chunkSize + 1 slots: the extra last slot links to the next chunk and
        // never holds an item.
        this.head = tail = new Object[chunkSize + 1];
        this.chunkSize = chunkSize;
    }

    /**
     * Iterate over the chunks and items of the list and apply the predicate until it returns true.
     *
     * @param consumer the predicate to apply to each item
     */
    @SuppressWarnings("unchecked")
    public void forEachWhile(StopCondition<? super T> consumer) {
        Object[] hp = head;
        final int n = chunkSize;
        while (hp != null) {
            for (int i = 0; i < n; i++) {
                Object e = hp[i];
                // A null slot marks the end of stored items, so elements must be non-null or later
                // ones become unreachable.
                if (e == null) {
                    break;
                }

                if (consumer.test((T) e)) {
                    return;
                }
            }
            hp = (Object[]) hp[n];
        }
    }

    /**
     * Writes head slot 0 directly and leaves size unchanged.
     */
    public void setFirst(T o) {
        head[0] = o;
    }


    /**
     * Adds the given element to the list.
     *
     * @param t the element to add
     */
    public void add(T t) {
        final int n = chunkSize;
        int o = size;
        // A full tail gets a new chunk linked through its last slot. With chunkSize 4, the fifth
        // add allocates a second 5-slot array and stores the item at index 0.
        if (o == n) {
            Object[] next = new Object[n + 1];
            tail[n] = next;
            tail = next;
            o = 0;
        }
        tail[o] = t;
        size = ++o;
    }

    /**
     * @param <U> the output value type
     * @param consumer the predicate to apply
     * @return true if any of the items caused the predicate to return true
     */
    public <U> boolean anyMatch(Observer3<? super U> consumer) {
        Object[] hp = head;
        final int n = chunkSize;
        while (hp != null) {
            for (int i = 0; i < n; i++) {
                Object e = hp[i];
                if (e == null) {
                    break;
                }

                // Stops at the first element for which acceptFull returns true.
                if (NotificationLite.acceptFull(e, consumer)) {
                    return true;
                }
            }
            hp = (Object[]) hp[n];
        }
        return false;
    }

    public interface StopCondition<T> extends ThrowingPredicate<T> {
        @Override
        boolean test(T t);
    }

}
