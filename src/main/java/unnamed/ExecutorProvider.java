/*
 * A factory whose get returns ExecutorModule.executor(), and throws with a message if that value
 * is null; create always returns the same instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory<Executor> {
    /**
     * The holder class defers creating the instance until create is first called.
     */
    private static final class InstanceHolder {
        private static final ExecutorProvider INSTANCE         = new ExecutorProvider();
    }

    public static Executor provideExecutor() {
        return Preconditions.checkNotNull(ExecutorModule.executor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExecutorProvider create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }
}
