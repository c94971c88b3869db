/*
 * Keys and values sit in the inherited array with two slots per entry, starting at 2*i for entry
 * i. entrySet, keySet and values all read and change that storage through one CollectionHelper,
 * which is built on first use and calls back into this map for size, lookup, put, set and remove.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map on top of the array storage of {@link SimpleArrayBackedMap}; its collection views come
 * from a {@link CollectionHelper}.
 */
public class ArrayBackedMap<K, V> extends SimpleArrayBackedMap<K, V> implements Map<K, V> {

    /**
     * Stays null until the first view is requested, then is reused by every later view.
     */
    CollectionHelper<K, V> collections;

    public ArrayBackedMap() {
    }

    public ArrayBackedMap(int capacity) {
        super(capacity);
    }

    public ArrayBackedMap(SimpleArrayBackedMap map) {
        super(map);
    }

    /**
     * Each callback reads the live fields, so views created earlier still see later puts and
     * removals.
     */
    private CollectionHelper<K, V> getCollections() {
        if (collections == null) {
            collections = new CollectionHelper<K, V>() {

                @Override
                protected int getSize() {
                    return ArrayBackedMap.this.size;
                }

                @Override
                protected Object getEntry(int index, int offset) {
                    // Two slots per entry, so entry 3 with offset 1 reads array[7].
                    return ArrayBackedMap.this.array[(index<<1) + offset];
                }

                @Override
                protected int indexOfKey(Object key) {
                    return ArrayBackedMap.this.indexOf(key);
                }

                @Override
                protected int indexOfValue(Object value) {
                    return ArrayBackedMap.this.indexOfValue(value);
                }

                @Override
                protected Map<K, V> getMap() {
                    return ArrayBackedMap.this;
                }

                @Override
                protected void clearMap() {
                    ArrayBackedMap.this.clear();
                }

                @Override
                protected void putEntry(K key, V value) {
                    ArrayBackedMap.this.put(key, value);
                }

                @Override
                protected V setValueAt(int index, V value) {
                    return ArrayBackedMap.this.setValueAt(index, value);
                }

                @Override
                protected void removeAt(int index) {
                    ArrayBackedMap.this.removeAt(index);
                }

            };
        }
        return collections;
    }

    public boolean removeAll(Collection<?> collection) {
        // Removes every key of this map that is in the collection, using the helper's generic
        // algorithm on this map.
        return CollectionHelper.removeAll(this, collection);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollections().entries();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().keys();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for the worst case before the loop so the array grows at most once here;
        // with 4 entries and a 3-entry argument it asks for 7, even if some keys already exist.
        ensureCapacity(size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            // put replaces the value of a key that is already present, so duplicate keys do not
            // add entries.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return getCollections().values();
    }

}
