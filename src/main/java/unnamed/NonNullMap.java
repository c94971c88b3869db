/*
 * Map that also carries MappedMarker and adds a getNonNull lookup.
 */
package unnamed;

import java.util.Map;

interface NonNullMap<K, V> extends Map<K, V>, MappedMarker {
    V getNonNull(K k);
}
