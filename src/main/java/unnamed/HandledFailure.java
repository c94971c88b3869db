/*
 * Wraps a Throwable together with a handled flag that can flip from unhandled to handled once,
 * atomically.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledFailure {
    private static final AtomicIntegerFieldUpdater _handled$FU = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public HandledFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public HandledFailure(Throwable th, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of i is set, the handled argument was omitted and defaults to false.
        this(th, (i & 2) != 0 ? false : z);
    }

    public final boolean markHandled() {
        // Returns true only for the caller that moves the flag from 0 to 1; later calls, and any
        // call on an instance created as handled, return false.
        return _handled$FU.compareAndSet(this, 0, 1);
    }

    public String toString() {
        return ObjectDescriptionKt.simpleClassName(this) + "[" + this.cause + ']';
    }
}
