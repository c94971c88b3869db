/*
 * Maps a triple of classes to a list of classes, and every map access happens inside a lock on the
 * map. Since getAndSet empties the shared key slot, only one caller at a time holds that key;
 * other callers allocate a fresh key, and the key used is put back afterwards.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassCache {

    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public void putCached(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, List<Class<?>> classes) {
        synchronized (this.cache) {
            this.cache.put(new MultiClassKey(firstClass, secondClass, thirdClass), classes);
        }
    }

    public List<Class<?>> getCached(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass) {
        // Reuse a single key instance to avoid allocating one per lookup
        MultiClassKey key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(firstClass, secondClass, thirdClass);
        } else {
            key.set(firstClass, secondClass, thirdClass);
        }

        List<Class<?>> result;
        synchronized (this.cache) {
            result = this.cache.get(key);
        }

        this.reusableKey.set(key);
        return result;
    }

}
