/*
 * Keeps key-value pairs in an access-ordered LinkedHashMap, so iteration starts at the least
 * recently used entry, and evicts from that end whenever the summed sizeOf of stored values
 * exceeds maxSize. Subclasses override sizeOf to weigh values (default 1 each) and entryRemoved to
 * observe dropped values.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<T, Y> {
    private final Map<T, Y> map;
    private final long initialMaxSize;
    private long currentSize;
    private long maxSize;

    public SizeBoundedCache(long maxSize) {
        int capacity = 100;
        float loadFactor = 0.75f;
        boolean accessOrder = true;
        this.map = new LinkedHashMap<T, Y>(capacity, loadFactor, accessOrder);
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public synchronized Y remove(T key) {
        Y value = map.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    public synchronized Y put(T key, Y value) {
        long itemSize = sizeOf(value);

        // A value at least as large as the whole limit is not stored; it is reported as removed
        // and null is returned, leaving any existing entry for the key untouched.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            currentSize += itemSize;
        }

        Y previous = map.put(key, value);

        if (previous != null) {
            currentSize -= sizeOf(previous);
            if (!previous.equals(value)) {
                entryRemoved(key, previous);
            }
        }

        trimToMaxSize();
        return previous;
    }

    protected int sizeOf(Y value) {
        return 1;
    }

    public void evictAll() {
        trimToSize(0);
    }

    protected synchronized void trimToSize(long maxSize) {
        // Evicts the eldest entry on each pass. For example, with maxSize 2, putting a and b, then
        // calling get(a) and put(c), makes the size 3 and drops b.
        while (currentSize > maxSize) {
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            Map.Entry<T, Y> entry = iterator.next();
            Y value = entry.getValue();
            currentSize -= sizeOf(value);
            T key = entry.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }

    protected void entryRemoved(T key, Y value) {
    }

    public synchronized Y get(T key) {
        return map.get(key);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }
}
