/*
 * Keeps key/value entries in a doubly linked list in insertion order, with linear lookups by key
 * equality and no replacement of a stored value. Each iterator it hands out is registered as a
 * removal listener. remove tells every live listener about the node before unlinking it, so each
 * iterator can still follow that node's links to step past it. The ascending and descending
 * iterators stop at the end node they saw at creation, while iteratorWithModifications follows
 * live links. The entries are the nodes themselves and cannot be changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Linked map whose iterators stay valid while entries are removed
public class IterationSafeMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Oldest node, null when the map is empty; read directly by ListIteratorWithRemoval.
     */
    Node<K, V> head;
    // live iterators, notified whenever a node is removed
    private WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    /**
     * Newest node; head and tail are either both null or both non-null.
     */
    private Node<K, V> tail;

    /**
     * Adds at the tail without checking for an equal key, so callers must rule out duplicates
     * first, as putOrGet does.
     */
    protected Node<K, V> append(K key, V v) {
        Node<K, V> newNode = new Node<>(key, v);
        this.size++;
        Node<K, V> node = this.tail;
        if (node == null) {
            this.head = newNode;
        } else {
            node.next = newNode;
            newNode.prev = node;
        }
        this.tail = newNode;
        return newNode;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public V remove(K key) {
        Node<K, V> findNode = findNode(key);
        if (findNode == null) {
            return null;
        }
        this.size--;
        // Listeners run before the links change, because iterators use the removed node's prev and
        // next to move off it.
        if (!this.listeners.isEmpty()) {
            Iterator<NodeRemovalListener<K, V>> it = this.listeners.keySet().iterator();
            while (it.hasNext()) {
                it.next().onNodeRemoved(findNode);
            }
        }
        Node<K, V> node = findNode.prev;
        Node<K, V> node2 = findNode.next;
        // When the removed node was the head or the tail, its neighbour on the other side becomes
        // the new end. Removing the only node leaves both ends null.
        if (node != null) {
            node.next = node2;
        } else {
            this.head = node2;
        }
        Node<K, V> node3 = findNode.next;
        if (node3 != null) {
            node3.prev = node;
        } else {
            this.tail = node;
        }
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    /**
     * Keeps the first value stored for a key. For example, putOrGet("a", 1) returns null and
     * stores 1; a later putOrGet("a", 2) returns 1, and the map still holds 1.
     */
    public V putOrGet(K key, V value) {
        Node<K, V> findNode = findNode(key);
        if (findNode != null) {
            return findNode.value;
        }
        append(key, value);
        return null;
    }

    /**
     * Walks from the head calling equals on each stored key, so a lookup takes up to size steps
     * and a null stored key throws NullPointerException.
     */
    protected Node<K, V> findNode(K key) {
        Node<K, V> node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    @Override // java.lang.Iterable
    public Iterator<Map.Entry<K, V>> iterator() {
        // The end node is fixed at creation, so entries appended later are not visited by this
        // iterator.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        // Weak keys let an iterator that is no longer referenced drop out of the listener set; the
        // Boolean value carries nothing.
        this.listeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.tail, this.head);
        this.listeners.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    /**
     * This iterator reads head and next links at each step, so it also reaches entries appended
     * after it was made.
     */
    public IterationSafeMap<K, V>.ListIteratorWithRemoval iteratorWithModifications() {
        ListIteratorWithRemoval listIteratorWithRemoval = new ListIteratorWithRemoval();
        this.listeners.put(listIteratorWithRemoval, Boolean.FALSE);
        return listIteratorWithRemoval;
    }

    /**
     * Both newest and eldest return null on an empty map.
     */
    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    public Map.Entry<K, V> eldest() {
        return this.head;
    }

    /**
     * Compares entries pairwise in iteration order, so maps holding the same pairs in a different
     * order are unequal. Iterating here also registers new listeners on both maps.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterationSafeMap)) {
            return false;
        }
        IterationSafeMap other = (IterationSafeMap) obj;
        if (size() != other.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> it2 = other.iterator();
        while (true) {
            if (!it.hasNext() || !it2.hasNext()) {
                break;
            }
            Map.Entry<K, V> next = it.next();
            Object next2 = it2.next();
            if (next != null || next2 == null) {
                if (next != null && !next.equals(next2)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    /**
     * Sums the entry hashes, so order does not matter here, and maps that are equal still get
     * equal hashes.
     */
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().hashCode();
        }
        return i;
    }

    public int size() {
        return this.size;
    }

    private int size = 0;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Each node is also the public map entry. Its key and value are final, so setValue always
     * throws.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        Node<K, V> next;
        Node<K, V> prev;
        final K key;
        final V value;

        @Override // java.util.Map.Entry
        public V setValue(V obj) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        public String toString() {
            return this.key + "=" + this.value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Only another Node can be equal. Key and value must be non-null here and in hashCode.
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    /**
     * Walks from head to tail. retreat is the opposite step and is used when the end node is
     * removed.
     */
    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        AscendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override // unnamed.IterationSafeMap.BaseIterator
        Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }

        @Override // unnamed.IterationSafeMap.BaseIterator
        Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Starts at the tail and ends at the head, with advance and retreat swapped.
     */
    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override // unnamed.IterationSafeMap.BaseIterator
        Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }

        @Override // unnamed.IterationSafeMap.BaseIterator
        Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * current holds the node last returned. atStart means the next call returns whatever the head
     * is at that moment.
     */
    private class ListIteratorWithRemoval implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        private Node<K, V> current;
        private boolean atStart = true;

        ListIteratorWithRemoval() {
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.atStart) {
                return IterationSafeMap.this.head != null;
            }
            Node<K, V> node = this.current;
            // After the last node, hasNext is false, and a further next() call returns null
            // instead of throwing.
            return (node == null || node.next == null) ? false : true;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            Node<K, V> node;
            if (this.atStart) {
                this.atStart = false;
                node = IterationSafeMap.this.head;
            } else {
                Node<K, V> node2 = this.current;
                node = node2 != null ? node2.next : null;
            }
            this.current = node;
            return this.current;
        }

        @Override // unnamed.IterationSafeMap.NodeRemovalListener
        public void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node2 = this.current;
            if (node == node2) {
                this.current = node2.prev;
                this.atStart = this.current == null;
            }
        }
    }

    private static abstract class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        /**
         * end is the last node to visit and next is the node to return next; both are null once
         * iteration is over.
         */
        Node<K, V> end;
        Node<K, V> next;

        abstract Node<K, V> advance(Node<K, V> node);

        abstract Node<K, V> retreat(Node<K, V> node);

        BaseIterator(Node<K, V> node, Node<K, V> node2) {
            this.end = node2;
            this.next = node;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.next != null;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            Node<K, V> node = this.next;
            this.next = nextNode();
            return node;
        }

        /**
         * Returns null after the end node has been handed out or when end is null; otherwise takes
         * one step in this iterator's direction.
         */
        private Node<K, V> nextNode() {
            Node<K, V> node = this.next;
            Node<K, V> node2 = this.end;
            if (node == node2 || node2 == null) {
                return null;
            }
            return advance(node);
        }

        @Override // unnamed.IterationSafeMap.NodeRemovalListener
        public void onNodeRemoved(Node<K, V> node) {
            Node<K, V> node2 = this.end;
            if (node2 == node && node == this.next) {
                this.next = null;
                this.end = null;
            }
            Node<K, V> node3 = this.end;
            if (node3 == node) {
                this.end = retreat(node3);
            }
            if (this.next == node) {
                this.next = nextNode();
            }
        }
    }

    /**
     * Implemented by every iterator; remove calls it with the node about to be unlinked.
     */
    interface NodeRemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }
}
