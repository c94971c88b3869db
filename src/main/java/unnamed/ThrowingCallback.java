/*
 * Callback that receives a SingleEmitter and may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingCallback<T> {
    void accept(SingleEmitter<T> singleEmitter) throws Throwable;
}
