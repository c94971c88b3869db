/*
 * Extends Emitter with attaching a Disposable and asking whether cancellation happened.
 */
package unnamed;

public interface CancellableFuture<T> extends Emitter<T> {

    void setDisposable(Disposable disposable);

    boolean isCancelled();
}
