/*
 * Keeps a counted set with copy-on-write snapshots: items holds one entry per add, uniqueItems the
 * distinct values, and refCounts how often each is held. Every change runs under one lock and
 * swaps in a new unmodifiable copy, so iterators and sets already returned never change and can be
 * read without the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RefCountedSet<E> implements Iterable<E> {
    private final Object lock = new Object();
    private final Map<E, Integer> refCounts = new HashMap();

    private Set<E> uniqueItems = Collections.emptySet();
    private List<E> items = Collections.emptyList();

    public void remove(E id) {
        synchronized (this.lock) {
            Integer refCount = this.refCounts.get(id);

            if (refCount == null)
                return;

            // List.remove drops only the first matching entry, so one remove undoes exactly one
            // add.
            List<E> itemsCopy = new ArrayList(this.items);
            itemsCopy.remove(id);
            this.items = Collections.unmodifiableList(itemsCopy);

            // Example: after add(a) twice and add(b), a's count is 2. The first remove(a) leaves
            // items [a, b] with a still unique, and the second drops a from refCounts and
            // uniqueItems.
            if (refCount == 1) {
                this.refCounts.remove(id);
                Set<E> uniqueItemsCopy = new HashSet(uniqueItems);
                uniqueItemsCopy.remove(id);

                this.uniqueItems = Collections.unmodifiableSet(uniqueItemsCopy);
            } else {
                this.refCounts.put(id, refCount - 1);
            }
        }
    }

    public Set<E> getUniqueItems() {
        synchronized (this.lock) {
            return this.uniqueItems;
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (this.lock) {
            return this.items.iterator();
        }
    }

    public int getCount(E id) {
        synchronized (this.lock) {
            // Ids never added, or removed as often as added, give 0.
            return this.refCounts.containsKey(id) ? this.refCounts.get(id) : 0;
        }
    }

    public void add(E id) {
        synchronized (this.lock) {
            List<E> itemsCopy = new ArrayList(this.items);
            itemsCopy.add(id);
            this.items = Collections.unmodifiableList(itemsCopy);
            Integer refCount = this.refCounts.get(id);
            // Only a first-time id changes the distinct set, so repeated adds skip copying it.
            if (refCount == null) {
                Set<E> uniqueItemsCopy = new HashSet(this.uniqueItems);
                uniqueItemsCopy.add(id);
                this.uniqueItems = Collections.unmodifiableSet(uniqueItemsCopy);
            }
            this.refCounts.put(id, refCount != null ? 1 + refCount : 1);
        }
    }
}
