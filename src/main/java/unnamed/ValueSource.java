/*
 * Interface joining ValueHolder and ip1 for one value type V, with a get accessor.
 */
package unnamed;

public interface ValueSource<V> extends ValueHolder<V>, ip1<V> {
    V get();
}
