/*
 * Looks up a key and throws NoSuchElementException when the key is absent, but returns null for a
 * present key mapped to null; NonNullMap instances go to getNonNull instead.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

class MapsKt2 {
    public static final <K, V> V getOrThrow(Map<K, ? extends V> $this$getOrThrow, K key) {
        Intrinsics.checkNotNullParameter($this$getOrThrow, "<this>");

        if ($this$getOrThrow instanceof NonNullMap) {
            return (V) ((NonNullMap) $this$getOrThrow).getNonNull(key);
        }

        V value = $this$getOrThrow.get(key);
        if (value == null && !$this$getOrThrow.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }

        return value;
    }
}
