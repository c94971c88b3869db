/*
 * Heartbeat reporter registered as a component. It declares a Context and a set of
 * HeartbeatConsumer as dependencies, and its factory builds an instance whose storage is created
 * lazily from that context. getStatus asks the storage, for one SDK name and for the whole app,
 * whether a heartbeat is due at the current time, and merges both answers into one status.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatInfo implements HeartbeatReporter
{
    /**
     * Names every executor thread "heartbeat-information-executor".
     */
    private static final ThreadFactory threadFactory;
    private Provider3<HeartbeatStorage> storage;
    private final Set<HeartbeatConsumer> sdks;
    private final Executor executor;
    
    static {
        threadFactory = runnable -> newThread(runnable);
    }
    
    private HeartbeatInfo(final Context context, final Set<HeartbeatConsumer> consumers) {
        // DoubleCheckProvider defers HeartbeatStorage.getInstance until the first get instead of
        // running it at construction. The executor keeps no core threads, runs at most one, and
        // queues further tasks without bound. An idle thread ends after 30 seconds.
        this(new DoubleCheckProvider(() -> createStorage(context)), consumers, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), HeartbeatInfo.threadFactory));
    }
    
    /**
     * Takes storage, consumers and executor directly; the private constructor supplies the
     * defaults.
     */
    HeartbeatInfo(final Provider3<HeartbeatStorage> storage, final Set<HeartbeatConsumer> sdks, final Executor executor) {
        this.storage = storage;
        this.sdks = sdks;
        this.executor = executor;
    }
    
    public static ComponentDef<HeartbeatReporter> component() {
        // The factory reads the Context and the HeartbeatConsumer set from the container, matching
        // the two declared dependencies.
        return ComponentDef.builder(HeartbeatReporter.class).add(DependencySpec.required(Context.class)).add(DependencySpec.setOf(HeartbeatConsumer.class)).factory(container -> create(container)).build();
    }
    
    private static HeartbeatStorage createStorage(final Context context) {
        return HeartbeatStorage.getInstance(context);
    }
    
    private static HeartbeatReporter create(final ComponentScope container) {
        return new HeartbeatInfo(container.get(Context.class), container.getSet(HeartbeatConsumer.class));
    }
    
    private static Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
    
    @Override
    public HeartbeatReporter.Status getStatus(final String sdkName) {
        // Both checks use the same timestamp. For example, SDK due but global not due yields SDK,
        // and both due yields COMBINED.
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean sdkHeartbeat = this.storage.get().shouldSendSdkHeartbeat(sdkName, currentTimeMillis);
        final boolean globalHeartbeat = this.storage.get().shouldSendGlobalHeartbeat(currentTimeMillis);
        if (sdkHeartbeat && globalHeartbeat) {
            return HeartbeatReporter.Status.COMBINED;
        }
        if (globalHeartbeat) {
            return HeartbeatReporter.Status.GLOBAL;
        }
        if (sdkHeartbeat) {
            return HeartbeatReporter.Status.SDK;
        }
        return HeartbeatReporter.Status.NONE;
    }
}
