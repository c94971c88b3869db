/*
 * Keeps a stream's error in an atomic reference through ErrorHelper and turns what it holds into a
 * terminal signal for an observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class ErrorHolder extends AtomicReference<Throwable> {
    public boolean tryAddError(Throwable e) {
        // When ErrorHelper.addThrowable refuses the error, it is still reported: it goes to
        // RxJavaPlugins.onError and false is returned.
        if (compareAndSetError(e)) {
            return true;
        }
        RxJavaPlugins.onError(e);
        return false;
    }

    public void tryReportError() {
        Throwable e = getError();
        if (e != null && e != ErrorHelper.TERMINATED) {
           RxJavaPlugins.onError(e);
        }
    }

    public void consumeTerminal(Observer3<?> observer) {
        Throwable e = getError();
        // Null means no error, so the observer completes; the TERMINATED marker sends nothing;
        // anything else goes to onError. consumeTerminalSingle applies the same rule.
        if (e == null) {
            observer.onComplete();
        } else
        if (e != ErrorHelper.TERMINATED) {
            observer.onError(e);
        }
    }

    public boolean compareAndSetError(Throwable e) {
        return ErrorHelper.addThrowable(this, e);
    }

    public Throwable getError() {
        return ErrorHelper.terminate(this);
    }

    public void consumeTerminalSingle(Observer2<?> observer) {
        Throwable e = getError();
        if (e == null) {
            observer.onComplete();
        } else
        if (e != ErrorHelper.TERMINATED) {
            observer.onError(e);
        }
    }
}
