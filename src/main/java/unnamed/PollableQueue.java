/*
 * Redeclares SimpleQueue's poll() so it returns the element type T.
 */
package unnamed;

public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();

}
