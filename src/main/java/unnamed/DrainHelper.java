/*
 * Serializes delivery to an observer, using the atomic counter as a work-in-progress flag. An item
 * is delivered only when the counter moves from 0 to 1. An error or completion that arrives during
 * delivery only raises the counter, and the thread that is delivering then passes on that terminal
 * signal through the error holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class DrainHelper {
    public static <T> boolean tryEmitAndDrain(Observer2<? super T> observer2, T t, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
        if (atomicInteger.get() != 0 || !atomicInteger.compareAndSet(0, 1)) {
            return false;
        }
        observer2.onNext(t);
        // A count above zero after the decrement means emitError or emitComplete ran while onNext
        // was in progress, so this thread delivers the terminal signal and returns false.
        if (atomicInteger.decrementAndGet() == 0) {
            return true;
        }
        errorHolder.consumeTerminalSingle(observer2);
        return false;
    }

    public static void emitError(Observer2<?> observer2, Throwable th, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
        if (!errorHolder.tryAddError(th) || atomicInteger.getAndIncrement() != 0) {
            return;
        }
        errorHolder.consumeTerminalSingle(observer2);
    }

    public static void emitComplete(Observer2<?> observer2, AtomicInteger atomicInteger, ErrorHolder errorHolder) {
        if (atomicInteger.getAndIncrement() != 0) {
            return;
        }
        errorHolder.consumeTerminalSingle(observer2);
    }
}
