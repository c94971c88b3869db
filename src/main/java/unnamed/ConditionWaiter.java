/*
 * A process-wide singleton that lets threads block in await until some thread calls signal, which
 * wakes every waiting thread at once. Both methods take the same static lock around one shared
 * condition. A signal sent while no thread is waiting is not remembered.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ConditionWaiter {
    public static final ConditionWaiter INSTANCE = new ConditionWaiter();
    private static final ReentrantLock locker = new ReentrantLock();
    private static final Condition condition;

    static {
        Condition newCondition = locker.newCondition();
        Intrinsics.checkNotNullExpressionValue(newCondition, "locker.newCondition()");
        condition = newCondition;
    }

    private ConditionWaiter() {
    }

    public final void signal() {
        locker.lock();

        try {
            condition.signalAll();
            Unit unit = Unit.INSTANCE;
        } finally {
            locker.unlock();
        }

    }

    public final void await() {
        // An interrupt ends the wait silently, without rethrowing and without restoring the
        // interrupt flag, so callers cannot tell a signal from an interrupt.
        try {
            locker.lock();

            try {
                condition.await();
                Unit unit = Unit.INSTANCE;
            } finally {
                locker.unlock();
            }

        } catch (InterruptedException e) {
        }

    }
}
