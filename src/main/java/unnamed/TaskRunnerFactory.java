/*
 * Dependency factory for Lifecycle3. It keeps providers for the executor, job store, item listener
 * and config. Each get call takes a current value from every provider and passes them to
 * newInstance. create is a static shorthand for the constructor, and newInstance builds the object
 * from values already in hand.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements InstanceFactory<Lifecycle3> {
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<JobStore> dispatcherProvider;
    private final InstanceProvider<ItemListener> storeProvider;
    private final InstanceProvider<Config> configProvider;

    public TaskRunnerFactory(InstanceProvider<Executor> executor, InstanceProvider<JobStore> scheduler,
                             InstanceProvider<ItemListener> stTaskStore,
                             InstanceProvider<Config> config) {
        executorProvider = executor;
        dispatcherProvider = scheduler;
        storeProvider = stTaskStore;
        configProvider = config;
    }

    @Override
    public Lifecycle3 get() {
        // Builds a fresh Lifecycle3 on every call; whether parts are shared depends on what the
        // providers return.
        return newInstance(executorProvider.get(), dispatcherProvider.get(), storeProvider.get(),
                configProvider.get());
    }

    public static TaskRunnerFactory create(InstanceProvider<Executor> executor,
                                           InstanceProvider<JobStore> scheduler,
                                           InstanceProvider<ItemListener> stTaskStore,
                                           InstanceProvider<Config> config) {
        return new TaskRunnerFactory(executor, scheduler, stTaskStore, config);
    }

    public static Lifecycle3 newInstance(Executor executor, JobStore store, ItemListener stTaskStore,
                                         Config config) {
        return new Lifecycle3(executor, store, stTaskStore, config);
    }
}
