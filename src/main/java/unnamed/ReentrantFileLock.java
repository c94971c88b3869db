/*
 * Provides an in-process reentrant lock, held per thread and keyed by a file's absolute path. The
 * constructor blocks while another thread holds the path, then either creates an entry for the
 * current thread or raises its hold count. close lowers the count and, at zero, removes the entry
 * and wakes every waiter. All state sits in one static map guarded by the Companion class monitor,
 * and no file-system lock is taken, so each construction must be matched by exactly one close.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.InterruptedIOException;
import java.util.HashMap;

public final class ReentrantFileLock implements Closeable {
    /**
     * Maps an absolute path to the thread that holds it and its hold count; it is read and written
     * only while synchronized on the Companion class.
     */
    private static final HashMap<String, LockState> heldLocks;
    public static final Companion companion = new Companion(null);
    private final String path;

    static {
        HashMap<String, LockState> hashMap = new HashMap<>();
        heldLocks = hashMap;
    }

    /**
     * A new entry starts with a hold count of 1 for the thread that acquires it.
     */
    public static final class LockState {
        private int holdCount;
        private final long ownerThreadId;

        public LockState(long ownerThreadId) {
            this.ownerThreadId = ownerThreadId;
            this.holdCount = 1;
        }

        public final void setHoldCount(int holdCount) {
            this.holdCount = holdCount;
        }

        public final long getOwnerThreadId() {
            return this.ownerThreadId;
        }

        public final int getHoldCount() {
            return this.holdCount;
        }
    }

    public ReentrantFileLock(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        this.path = absolutePath;
        // close uses the same monitor, and its notifyAll wakes threads waiting here; the loop
        // checks the map again after each wakeup.
        synchronized (companion.getClass()) {
            while (true) {
                HashMap<String, LockState> hashMap = heldLocks;
                LockState lockState = hashMap.get(this.path);
                if (lockState == null) {
                    hashMap.put(this.path, new LockState(Thread.currentThread().getId()));
                    break;
                }
                // another thread holds this path: wait until it is released
                if (lockState.getOwnerThreadId() != Thread.currentThread().getId()) {
                    try {
                        companion.getClass().wait();
                        continue;
                    } catch (InterruptedException e) {
                        // An interrupt while waiting surfaces as an InterruptedIOException, even
                        // though the constructor declares no exception.
                        throw sneakyThrow(new InterruptedIOException());
                    }
                }
                // When the same thread enters again, only the count rises; two constructions give
                // a count of 2 and need two closes.
                lockState.setHoldCount(lockState.getHoldCount() + 1);
                break;
            }
        }
    }

    @Override
    public void close() {
        synchronized (companion.getClass()) {
            HashMap<String, LockState> hashMap = heldLocks;
            LockState lockState = hashMap.get(this.path);
            if (lockState != null) {
                // For example, a count of 2 becomes 1 and the method returns; the next close
                // reaches 0, removes the path and wakes the waiters.
                lockState.setHoldCount(lockState.getHoldCount() - 1);
                if (lockState.getHoldCount() > 0) {
                    return;
                }
            }
            // This remove and notifyAll also run when no entry exists for the path.
            hashMap.remove(this.path);
            companion.getClass().notifyAll();
        }
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only its Class object is used, as the monitor guarding heldLocks.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
