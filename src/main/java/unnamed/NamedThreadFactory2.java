/*
 * Creates threads from the platform default factory, wraps each task in a PriorityRunnable with 0,
 * and gives every thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory2
implements ThreadFactory {
    private final String threadName;
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory2(String string) {
        Checks2.checkNotNull(string, "Name must not be null");
        this.threadName = string;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        thread.setName(this.threadName);
        return thread;
    }
}
