/*
 * Extends Map2 with its type parameters and declares no members.
 */
package unnamed;

public interface ExtendedMap<K, V> extends Map2<K, V> {
}
