/*
 * Adapts an lx0 to the Future interface so that cancelling the future disposes it. The future
 * never reports done or cancelled, and both get methods return null at once without waiting.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

final class DisposableFuture implements Future<Object> {
    final lx0 disposable;

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return false;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public Object get() {
        return null;
    }

    DisposableFuture(lx0 disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean cancel(boolean interrupt) {
        this.disposable.dispose();
        return false;
    }
}
