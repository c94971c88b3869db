package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that assigns each thread with an indexed name consisting of the provided base
 * name and a zero-indexed value.
 */
public class NamedThreadFactory3 implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger();
    private final String name;
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    /**
     * Constructor
     *
     * @param name All threads created with this factory will have "name[i]" as their thread
     *             names, where i is a zero-indexed integer that is incremented for each call to
     *             newThread().
     */
    public NamedThreadFactory3(String name) {
        Checks.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Each runnable is wrapped with priority 0 before the default factory creates the thread.
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // The atomic counter gives concurrent callers distinct indices, starting from 0.
        int iAndIncrement = this.threadCounter.getAndIncrement();
        String name = this.name;
        // 13 extra chars cover two brackets plus an int of up to 11 chars, such as "-2147483648";
        // "pool" gives "pool[0]".
        StringBuilder sb = new StringBuilder(name.length() + 13);
        sb.append(name);
        sb.append("[");
        sb.append(iAndIncrement);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
