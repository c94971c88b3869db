/*
 * Keeps pooled values grouped by key, with the groups in a circular doubly linked list anchored by
 * a sentinel head and a HashMap for lookup. get moves a key's group to the front and pops its
 * newest value, while put adds to a group and places new groups at the back. removeLast walks from
 * the back, takes a value from the first non-empty group it meets and drops empty groups on the
 * way, so groups least recently asked for are evicted first. When an equal key already exists, the
 * passed key is released and the stored one kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap<K extends PooledKey, V> {
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    private final Map<K, LinkedEntry<K, V>> entriesByKey = new HashMap<>();

    /**
     * Inserts the entry just before the sentinel, i.e. at the back; the unlink first is harmless
     * for a fresh entry because it links only to itself.
     */
    private void makeTail(LinkedEntry<K, V> entry) {
        this.unlink(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        this.linkNeighbors(entry);
    }

    private static <K, V> void unlink(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    /**
     * Moves the entry to just after the sentinel, the front; on a fresh self-linked entry the
     * unlink changes nothing.
     */
    private void makeHead(LinkedEntry<K, V> entry) {
        this.unlink(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        this.linkNeighbors(entry);
    }

    private static <K, V> void linkNeighbors(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /**
     * A new group goes to the back, so until get touches it, removeLast reaches it first.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = this.entriesByKey.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            this.makeTail(entry);
            this.entriesByKey.put(key, entry);
        } else {
            key.release();
        }

        entry.add(value);
    }

    /**
     * Even a missing key gets an empty group at the front, so pop returns null but the group stays
     * until removeLast drops it.
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = this.entriesByKey.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            this.entriesByKey.put(key, entry);
        } else {
            key.release();
        }

        this.makeHead(entry);
        return entry.pop();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;

        // Walks front to back until it wraps round to the sentinel.
        for(LinkedEntry<K, V> current = this.head.next; !current.equals(this.head); current = current.next) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
        }

        if (hadAtLeastOneItem) {
            // Removes the trailing comma and space, giving e.g. GroupedLinkedMap( {k:2} ); with no
            // groups the text is GroupedLinkedMap(  ).
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();
    }

    public V removeLast() {
        LinkedEntry<K, V> last = this.head;

        while (true) {
            last = last.prev;
            if (last.equals(this.head)) {
                return null;
            }

            V removed = last.pop();
            if (removed != null) {
                return removed;
            }

            // An empty group is unlinked, removed from the map and its key released, then the loop
            // moves on toward the front.
            unlink(last);
            this.entriesByKey.remove(last.key);
            last.key.release();
        }
    }

    /**
     * Holds one key's values as a stack; the list is created on the first add.
     */
    private static class LinkedEntry<K, V> {
        private List<V> values;
        LinkedEntry<K, V> prev;
        LinkedEntry<K, V> next;
        final K key;

        /**
         * Only the sentinel has a null key.
         */
        LinkedEntry() {
            this(null);
        }

        LinkedEntry(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }

        public int size() {
            return this.values != null ? this.values.size() : 0;
        }

        public V pop() {
            int size = this.size();
            // Removes the most recently added value, so each group is last in, first out; an empty
            // group yields null.
            return size > 0 ? this.values.remove(size - 1) : null;
        }

        public void add(V v) {
            if (this.values == null) {
                this.values = new ArrayList<>();
            }

            this.values.add(v);
        }
    }
}
