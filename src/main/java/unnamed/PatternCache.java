/*
 * Compiles regular expressions on demand and keeps up to maxSize compiled Pattern objects in a
 * least-recently-used map, so repeated lookups of the same expression reuse one Pattern.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruMap<String, Pattern> patternCache;

    public PatternCache(int maxSize) {
        patternCache = new LruMap<>(maxSize);
    }

    public Pattern getPattern(String value) {
        // get and put lock separately, so two threads that miss together both compile the same
        // expression, and the second put replaces the first.
        Pattern pattern = patternCache.get(value);

        if (pattern == null) {
            pattern = Pattern.compile(value);
            patternCache.put(value, pattern);
        }

        return pattern;
    }

    private static class LruMap<K, V> {
        private LinkedHashMap<K, V> map;
        private int maxSize;

        public LruMap(int maxSize) {
            this.maxSize = maxSize;
            // The third argument true makes the map access-ordered, so get moves an entry to the
            // end. removeEldestEntry then drops the least recently used entry once a put pushes
            // size above maxSize.
            map = new LinkedHashMap<K, V>(maxSize * 4 / 3 + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruMap.this.maxSize;
                }
            };
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }

        public synchronized V get(K key) {
            return map.get(key);
        }
    }
}
