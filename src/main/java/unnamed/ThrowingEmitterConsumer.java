/*
 * A callback that receives a CancellableFuture emitter and may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingEmitterConsumer<T> {

    void subscribe(CancellableFuture<T> emitter) throws Throwable;
}
