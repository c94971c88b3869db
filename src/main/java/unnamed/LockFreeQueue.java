/*
 * Keeps the current it2 segment in the volatile _cur field and retries every operation in a loop.
 * When a segment call returns the sentinel it2.try__2, status 1, or d() false, _cur is swapped by
 * compare-and-set to that segment's m() and the call repeats.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {

    private static final AtomicReferenceFieldUpdater curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        _cur = new it2<E>(8, singleConsumer);
    }

    public final int size() {
        return ((it2<E>) _cur).v();
    }

    public final E poll() {
        while(true) {
            it2<E> queue = (it2<E>) _cur;
            Object next = queue.r();
            if (next != it2.try__2) {
                return (E) next;
            }
            // A failed compare-and-set means another thread already changed _cur, and the next
            // pass rereads it.
            curUpdater.compareAndSet(this, queue, queue.m());
        }
    }

    public final boolean addLast(E element) {
        while (true) {
            it2<E> queue = (it2<E>) _cur;
            int status = queue.s(element);
            // Status 0 returns true, 2 returns false, 1 swaps the segment, and any other value
            // retries on the same segment.
            if (status == 0) {
                return true;
            }
            if (status != 1) {
                if (status != 2) {
                    continue;
                }
                return false;
            }
            curUpdater.compareAndSet(this, queue, queue.m());
        }
    }

    public final void close() {
        while (true) {
            it2<E> queue = (it2<E>) _cur;
            if (queue.d()) return;
            curUpdater.compareAndSet(this, queue, queue.m());
        }
    }
}
