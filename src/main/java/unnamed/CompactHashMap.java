/*
 * Keeps key/value pairs in two parallel arrays: hashes holds each key's hash in ascending order,
 * and array holds the key of entry i at slot 2i and its value at slot 2i+1. A lookup
 * binary-searches hashes and then scans the neighbours that share the same hash, so inserts and
 * removals shift the later entries and cost linear time. Capacity grows to 4, then 8, then by
 * half, and shrinks when less than a third is used. Arrays of capacity 4 and 8 go back to pools
 * that every instance shares, guarded by the class lock. Instances are not synchronized, so
 * methods compare size before and after reallocating or copying and throw
 * ConcurrentModificationException if it changed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class CompactHashMap<K, V> {
    // Cached hash/array pairs of capacity 8 and 4, chained through slot 0 of each array.
    static Object[] pool8;
    /**
     * Counts of arrays chained in each pool; recycle stops adding at 10, and allocate decrements
     * on each reuse.
     */
    static int pool4Size;
    static int pool8Size;
    static Object[] pool4;
    /**
     * Sorted ascending, so entries with equal hashes sit next to each other; only the first size
     * slots hold live entries.
     */
    int[] hashes;
    /**
     * Always twice the length of hashes, because each entry takes a key slot and a value slot.
     */
    Object[] array;
    int size;

    public CompactHashMap() {
        this.hashes = ArrayUtils.EMPTY_INT_ARRAY;
        this.array = ArrayUtils.EMPTY_OBJECT_ARRAY;
        this.size = 0;
    }

    /**
     * Capacity 0 shares the empty arrays; a capacity of 4 or 8 may reuse pooled arrays through
     * allocate.
     */
    public CompactHashMap(int capacity) {
        if (capacity == 0) {
            this.hashes = ArrayUtils.EMPTY_INT_ARRAY;
            this.array = ArrayUtils.EMPTY_OBJECT_ARRAY;
        } else {
            allocate(capacity);
        }
        this.size = 0;
    }

    /**
     * A null source leaves the map empty; otherwise putAll2 takes its bulk-copy path, since this
     * map starts empty.
     */
    public CompactHashMap(CompactHashMap<K, V> compactHashMap) {
        this();
        if (compactHashMap != null) {
            putAll2(compactHashMap);
        }
    }

    /**
     * Pushes a capacity-8 or capacity-4 pair onto its pool: newArray[0] links to the previous pool
     * head and newArray[1] keeps the hashes, so the pool is a stack made of the arrays themselves.
     * Slots 2 through 2*size-1 are nulled so pooled arrays hold no keys or values; for size 3 that
     * clears slots 5 down to 2. Other capacities, and pools already holding 10, are left for the
     * garbage collector.
     */
    private static void recycle(int[] hashes, Object[] newArray, int size) {
        Class<CompactHashMap> cls = CompactHashMap.class;
        if (hashes.length == 8) {
            synchronized (cls) {
                if (pool8Size < 10) {
                    newArray[0] = pool8;
                    newArray[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        newArray[i] = null;
                    }
                    pool8 = newArray;
                    pool8Size++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (cls) {
                if (pool4Size < 10) {
                    newArray[0] = pool4;
                    newArray[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        newArray[i] = null;
                    }
                    pool4 = newArray;
                    pool4Size++;
                }
            }
        }
    }

    /**
     * An out-of-range index here means size and hashes disagree, which the rest of the class
     * reports as ConcurrentModificationException.
     */
    private static int binarySearch(int[] hashes, int size, int hash) {
        try {
            return ArrayUtils.binarySearchInts(hashes, size, hash);
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * For size 4 or 8, takes the pool head, reads the next head from slot 0 and the hashes from
     * slot 1, then clears both slots so the new map starts with empty storage. Any other size, or
     * an empty pool, gets fresh arrays. The current arrays are simply replaced, so callers must
     * keep references to them first.
     */
    private void allocate(int size) {
        Class<CompactHashMap> cls = CompactHashMap.class;
        if (size == 8) {
            synchronized (cls) {
                Object[] cached = pool8;
                if (cached != null) {
                    this.array = cached;
                    pool8 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    pool8Size--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (cls) {
                Object[] cached = pool4;
                if (cached != null) {
                    this.array = cached;
                    pool4 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    pool4Size--;
                    return;
                }
            }
        }
        this.hashes = new int[size];
        this.array = new Object[size << 1];
    }

    /**
     * Grows only when the capacity is below minimumCapacity: the live entries are copied into the
     * new arrays and the old pair is recycled.
     */
    public void ensureCapacity(int minimumCapacity) {
        int currentSize = this.size;
        int[] oldHashes = this.hashes;
        if (oldHashes.length < minimumCapacity) {
            Object[] oldArray = this.array;
            allocate(minimumCapacity);
            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, currentSize);
                System.arraycopy(oldArray, 0, this.array, 0, currentSize << 1);
            }
            recycle(oldHashes, oldArray, currentSize);
        }
        if (this.size != currentSize) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Switches to the shared empty arrays before recycling, so the map never keeps pooled storage;
     * a map that is already empty keeps whatever arrays it has.
     */
    public void clear() {
        int currentSize = this.size;
        if (currentSize > 0) {
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;
            this.hashes = ArrayUtils.EMPTY_INT_ARRAY;
            this.array = ArrayUtils.EMPTY_OBJECT_ARRAY;
            this.size = 0;
            recycle(oldHashes, oldArray, currentSize);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object obj) {
        return indexOf(obj) >= 0;
    }

    public boolean containsValue(Object obj) {
        return indexOfValue(obj) >= 0;
    }

    /**
     * Matches another CompactHashMap or any Map when the sizes are equal and every value equals
     * the other map's value for the same key. A NullPointerException or ClassCastException thrown
     * by the other map's lookups counts as not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompactHashMap) {
            CompactHashMap compactHashMap = (CompactHashMap) obj;
            if (size() != compactHashMap.size()) {
                return false;
            }
            int i = 0;
            try {
                while (i < this.size) {
                    K keyAt = keyAt(i);
                    V valueAt = valueAt(i);
                    Object otherValue = compactHashMap.get(keyAt);
                    // get returns null both for an absent key and for a null value, so containsKey
                    // tells the two apart.
                    if (valueAt == null) {
                        if (otherValue != null || !compactHashMap.containsKey(keyAt)) {
                            return false;
                        }
                    } else if (!valueAt.equals(otherValue)) {
                        return false;
                    }
                    i++;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        } else if (!(obj instanceof Map)) {
            return false;
        } else {
            Map map = (Map) obj;
            if (size() != map.size()) {
                return false;
            }
            int i = 0;
            try {
                while (i < this.size) {
                    K keyAt = keyAt(i);
                    V valueAt = valueAt(i);
                    Object otherValue = map.get(keyAt);
                    if (valueAt == null) {
                        if (otherValue != null || !map.containsKey(keyAt)) {
                            return false;
                        }
                    } else if (!valueAt.equals(otherValue)) {
                        return false;
                    }
                    i++;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
    }

    /**
     * Overwrites the value of entry index and returns the old one; index must be below size.
     */
    public V setValueAt(int index, V v) {
        int offset = (index << 1) + 1;
        Object[] array = this.array;
        V previous = (V) array[offset];
        array[offset] = v;
        return previous;
    }

    /**
     * Removes entry index by shifting later entries down one place, and returns its value. When
     * the last entry goes, the arrays return to the pool and the map falls back to the shared
     * empty arrays.
     */
    public V removeAt(int index) {
        Object[] array = this.array;
        int offset = index << 1;
        Object obj = array[offset + 1];
        int size = this.size;
        int newSize = 0;
        if (size <= 1) {
            recycle(this.hashes, array, size);
            this.hashes = ArrayUtils.EMPTY_INT_ARRAY;
            this.array = ArrayUtils.EMPTY_OBJECT_ARRAY;
        } else {
            newSize = size - 1;
            int[] hashes = this.hashes;
            // Example: capacity 30 holding 9 entries passes 9 < 10 and shrinks to 9 + 4 = 13; with
            // 5 entries it shrinks to 8, which may come from the pool.
            if (hashes.length > 8 && size < hashes.length / 3) {
                // Shrink the storage when it is mostly empty.
                allocate(size > 8 ? size + (size >> 1) : 8);
                if (size != this.size) {
                    throw new ConcurrentModificationException();
                }
                // The new arrays start empty, so the part before index and the part after it are
                // copied separately, which skips the removed entry.
                if (index > 0) {
                    System.arraycopy(hashes, 0, this.hashes, 0, index);
                    System.arraycopy(array, 0, this.array, 0, offset);
                }
                if (index < newSize) {
                    int next = index + 1;
                    int count = newSize - index;
                    System.arraycopy(hashes, next, this.hashes, index, count);
                    System.arraycopy(array, next << 1, this.array, offset, count << 1);
                }
            } else {
                // In-place path: later entries slide down over the removed one, then the old last
                // slot pair is nulled so it holds no leftover references.
                if (index < newSize) {
                    int next = index + 1;
                    int count = newSize - index;
                    System.arraycopy(hashes, next, hashes, index, count);
                    Object[] currentArray = this.array;
                    System.arraycopy(currentArray, next << 1, currentArray, offset, count << 1);
                }
                Object[] currentArray = this.array;
                int last = newSize << 1;
                currentArray[last] = null;
                currentArray[last + 1] = null;
            }
        }
        if (size != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = newSize;
        return (V) obj;
    }

    public V get(Object obj) {
        return getOrDefault(obj, null);
    }

    /**
     * Returns v only when the key is absent; a key mapped to null returns null.
     */
    public V getOrDefault(Object obj, V v) {
        int indexOf = indexOf(obj);
        return indexOf >= 0 ? (V) this.array[(indexOf << 1) + 1] : v;
    }

    /**
     * Sums key hash XOR value hash over the entries, using the stored key hashes and 0 for a null
     * value, as java.util.Map.hashCode does; for example, key hash 6 with value hash 3 adds 5.
     */
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int size = this.size;
        int valueOffset = 1;
        int index = 0;
        int result = 0;
        while (index < size) {
            Object value = array[valueOffset];
            int hash = hashes[index];
            result += (value == null ? 0 : value.hashCode()) ^ hash;
            index++;
            valueOffset += 2;
        }
        return result;
    }

    // Returns the key's index, or the complement of its insertion point when absent.
    int indexOfKey(Object key, int hash) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        // The binary search may land anywhere in a run of equal hashes, so the key is checked at
        // that spot first and then the run is scanned up and down.
        int found = binarySearch(this.hashes, size, hash);
        if (found < 0) {
            return found;
        }
        if (key.equals(this.array[found << 1])) {
            return found;
        }
        int end = found + 1;
        while (end < size && this.hashes[end] == hash) {
            if (key.equals(this.array[end << 1])) {
                return end;
            }
            end++;
        }
        int start = found - 1;
        while (start >= 0 && this.hashes[start] == hash) {
            if (key.equals(this.array[start << 1])) {
                return start;
            }
            start--;
        }
        // Example: with hashes [2, 5, 5, 9] and an absent key of hash 5, the upward scan stops at
        // end 3 and this returns ~3 (-4), so put inserts after the run and keeps the order.
        return ~end;
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    public K keyAt(int index) {
        return (K) this.array[index << 1];
    }

    /**
     * Replaces the value of an existing key and returns the old value; otherwise inserts at the
     * sorted position and returns null. A null key is stored with hash 0.
     */
    public V put(K k, V v) {
        int size = this.size;
        int index;
        int hash;
        if (k == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = k.hashCode();
            index = indexOfKey(k, hash);
        }
        if (index >= 0) {
            int offset = (index << 1) + 1;
            Object[] array = this.array;
            V previous = (V) array[offset];
            array[offset] = v;
            return previous;
        }
        int insertAt = ~index;
        int[] oldHashes = this.hashes;
        // Growth example: a full map of 4 grows to 8, and a full map of 12 grows to 12 + 6 = 18; a
        // full map below 4 entries, the empty map included, gets 4.
        if (size >= oldHashes.length) {
            int newCapacity = 4;
            if (size >= 8) {
                newCapacity = (size >> 1) + size;
            } else if (size >= 4) {
                newCapacity = 8;
            }
            Object[] oldArray = this.array;
            allocate(newCapacity);
            if (size != this.size) {
                throw new ConcurrentModificationException();
            }
            int[] newHashes = this.hashes;
            if (newHashes.length > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
            }
            recycle(oldHashes, oldArray, size);
        }
        // Opens a gap at insertAt in both arrays by moving the later entries up one place.
        if (insertAt < size) {
            int[] currentHashes = this.hashes;
            int next = insertAt + 1;
            System.arraycopy(currentHashes, insertAt, currentHashes, next, size - insertAt);
            Object[] currentArray = this.array;
            System.arraycopy(currentArray, insertAt << 1, currentArray, next << 1, (this.size - insertAt) << 1);
        }
        int currentSize = this.size;
        // Stores only if no other write changed size and the slot lies inside the arrays;
        // otherwise it throws ConcurrentModificationException.
        if (size == currentSize) {
            int[] currentHashes = this.hashes;
            if (insertAt < currentHashes.length) {
                currentHashes[insertAt] = hash;
                Object[] currentArray = this.array;
                int offset = insertAt << 1;
                currentArray[offset] = k;
                currentArray[offset + 1] = v;
                this.size = currentSize + 1;
                return null;
            }
        }
        throw new ConcurrentModificationException();
    }

    /**
     * A key mapped to null counts as absent, so its value is replaced; a non-null existing value
     * is returned unchanged.
     */
    public V putIfAbsent(K k, V v) {
        V existing = get(k);
        return existing == null ? put(k, v) : existing;
    }

    public V valueAt(int index) {
        return (V) this.array[(index << 1) + 1];
    }

    /**
     * Makes room for both maps first. An empty map copies the other map's sorted arrays wholesale,
     * hashes included; otherwise each entry goes through put, so a key found in both maps ends
     * with the other map's value.
     */
    public void putAll2(CompactHashMap<? extends K, ? extends V> compactHashMap) {
        int size = compactHashMap.size();
        ensureCapacity(this.size + size);
        int currentSize = this.size;
        int index = 0;
        if (currentSize == 0) {
            if (size > 0) {
                System.arraycopy(compactHashMap.hashes, 0, this.hashes, 0, size);
                System.arraycopy(compactHashMap.array, 0, this.array, 0, size << 1);
                this.size = size;
                return;
            }
            return;
        }
        while (index < size) {
            put(compactHashMap.keyAt(index), compactHashMap.valueAt(index));
            index++;
        }
    }

    public V remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        return null;
    }

    /**
     * Removes the entry only when its value is the same reference as value or equals it; a null
     * value matches only a null mapping.
     */
    public boolean remove(Object obj, Object value) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            V valueAt = valueAt(indexOf);
            if (value == valueAt || (value != null && value.equals(valueAt))) {
                removeAt(indexOf);
                return true;
            }
        }
        return false;
    }

    /**
     * Updates existing keys only; it returns null both when the key is absent and when the old
     * value was null.
     */
    public V replace(K k, V v) {
        int indexOf = indexOf(k);
        if (indexOf >= 0) {
            return setValueAt(indexOf, v);
        }
        return null;
    }

    /**
     * Swaps in v2 only when the current value is v or equals v.
     */
    public boolean replace(K k, V v, V v2) {
        int indexOf = indexOf(k);
        if (indexOf >= 0) {
            V valueAt = valueAt(indexOf);
            if (valueAt == v || (v != null && v.equals(valueAt))) {
                setValueAt(indexOf, v2);
                return true;
            }
        }
        return false;
    }

    public int size() {
        return this.size;
    }

    /**
     * Prints entries in storage order, which follows key hash order rather than insertion order. A
     * key or value that is this map prints as (this Map), which avoids endless recursion.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            K keyAt = keyAt(i);
            if (keyAt != this) {
                sb.append(keyAt);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            V valueAt = valueAt(i);
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // Same lookup as indexOfKey for the null key, whose hash is 0.
    int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int found = binarySearch(this.hashes, size, 0);
        if (found < 0) {
            return found;
        }
        if (this.array[found << 1] == null) {
            return found;
        }
        int end = found + 1;
        while (end < size && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        int start = found - 1;
        while (start >= 0 && this.hashes[start] == 0) {
            if (this.array[start << 1] == null) {
                return start;
            }
            start--;
        }
        return ~end;
    }

    /**
     * A null key goes to indexOfNull, since hashCode cannot be called on null.
     */
    public int indexOf(Object obj) {
        return obj == null ? indexOfNull() : indexOfKey(obj, obj.hashCode());
    }

    /**
     * Linear scan of the value slots, which sit at odd indexes; slot 5 maps to entry 5 >> 1 = 2,
     * and -1 means no value matched.
     */
    int indexOfValue(Object obj) {
        int end = this.size * 2;
        Object[] array = this.array;
        if (obj == null) {
            for (int i = 1; i < end; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
            return -1;
        }
        for (int i = 1; i < end; i += 2) {
            if (obj.equals(array[i])) {
                return i >> 1;
            }
        }
        return -1;
    }
}
