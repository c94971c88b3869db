/*
 * Creates daemon threads named from a prefix and a counter inherited from AtomicLong. When
 * useNamedThreads is set, each thread is an instance of a nested Thread subclass carrying the
 * DaemonMarker interface.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link java.util.concurrent.ThreadFactory} implementation which names its daemon threads
 * with a prefix and a running number.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    final String prefix;

    final int priority;

    final boolean useNamedThreads;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public NamedThreadFactory(String prefix, int priority, boolean useNamedThreads) {
        this.prefix = prefix;
        this.priority = priority;
        this.useNamedThreads = useNamedThreads;
    }

    @Override
    public Thread newThread(Runnable run) {
        // incrementAndGet is atomic, so concurrent callers get distinct numbers; with prefix "io"
        // the first thread is named "io-1" and the second "io-2".
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        if (useNamedThreads) {
            t = new NamedThread(run, name);
        } else {
            t = new Thread(run, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive once every non-daemon thread has ended.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    static final class NamedThread extends Thread implements DaemonMarker {

        NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
