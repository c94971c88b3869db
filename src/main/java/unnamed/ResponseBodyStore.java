/*
 * Pairs request ids with response bodies across threads: one side registers an id and waits,
 * another stores the body and content type for it. One ReentrantLock guards both maps, and each
 * registered id gets its own Condition from that lock. registerRequest must run before
 * awaitResponse, which returns null for ids without a condition; removeRequest drops both entries.
 * A separate status string is kept in currentValue outside the lock.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ResponseBodyStore implements ViewState {

    public static final Companion Companion = new Companion(null);

    /**
     * Present only between registerRequest and removeRequest; awaitResponse does not remove it.
     */
    private final HashMap<String, Condition> conditions = new HashMap<>();

    /**
     * Body and content type per request id, in that order.
     */
    private final HashMap<String, Pair<String, String>> bodies = new HashMap<>();

    private final ReentrantLock lock = new ReentrantLock();

    private String currentValue = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void removeRequest(String str) {
        Intrinsics.checkNotNullParameter(str, "requestId");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.bodies.remove(str);
            // A waiter woken here rechecks the bodies map and, finding nothing, keeps counting its
            // rounds.
            Condition condition = this.conditions.remove(str);
            if (condition != null) {
                condition.signal();
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Pair<String, String> awaitResponse(String str) throws InterruptedException {
        Intrinsics.checkNotNullParameter(str, "requestId");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Condition condition = this.conditions.get(str);
            Pair<String, String> pair = null;
            if (condition != null) {
                try {
                    int i = 0;
                    // Up to 10 waits of 300 ms, about 3 s in all: a body stored during the third
                    // wait is found after the wake-up, when i is 3; none after ten rounds logs an
                    // error and yields null.
                    while (true) {
                        if (this.bodies.containsKey(str)) {
                            break;
                        }
                        if (i >= 10) {
                            Logger.INSTANCE.error("Missed body for - " + str);
                            break;
                        }
                        // await releases the lock while waiting, which lets putResponse store the
                        // body and signal.
                        condition.await(300L, TimeUnit.MILLISECONDS);
                        i++;
                    }
                    pair = this.bodies.get(str);
                } finally {
                    // Passes a signal on to any other thread waiting on the same condition.
                    condition.signal();
                }
            }
            return pair;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void putResponse(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "requestId");
        Intrinsics.checkNotNullParameter(str2, "body");
        Intrinsics.checkNotNullParameter(str3, "contentType");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Stored even for unregistered ids, and overwritten by a later put for the same id.
            this.bodies.put(str, Tuples.of(str2, str3));
            Condition condition = this.conditions.get(str);
            if (condition != null) {
                condition.signal();
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void registerRequest(String str) {
        Intrinsics.checkNotNullParameter(str, "requestId");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            HashMap<String, Condition> map = this.conditions;
            Condition newCondition = this.lock.newCondition();
            Intrinsics.checkNotNullExpressionValue(newCondition, "lock.newCondition()");
            // Registering the same id again replaces its condition; a thread already waiting keeps
            // the old one.
            map.put(str, newCondition);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public String getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "info");
        setCurrentValue(str);
    }

    public void setCurrentValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currentValue = str;
    }
}
