/*
 * Minimal queue contract: offer adds an item and reports success, and poll removes the head and
 * may throw.
 */
package unnamed;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Throwable;
}
