/*
 * Dependency-injection factory for DataService. It holds one provider per constructor argument,
 * and each get() reads all seven providers in a fixed order and passes their values to
 * createInstance. create and the constructor only store the providers, so no dependency is
 * resolved until get() is called.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Factory<DataService> {
    /**
     * The seven provider fields below match the DataService constructor arguments in order.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ServiceRegistry> registryProvider;

    private final Provider<JobStore> jobStoreProvider;

    private final Provider<ItemListener> itemListenerProvider;

    private final Provider<Executor> executorProvider;
    
    private final Provider<AccessGuard> accessGuardProvider;

    private final Provider<ActionSpec> actionSpecProvider;

    /**
     * Builds a DataService directly from ready values, bypassing the providers.
     */
    public static DataService createInstance(Context context, ServiceRegistry registry, JobStore jobStore, ItemListener itemListener,
                                             Executor executor, AccessGuard accessGuard, ActionSpec actionSpec) {
        return new DataService(context, registry, jobStore, itemListener, executor, accessGuard, actionSpec);
    }

    public ServiceFactory2(Provider<Context> contextProvider, Provider<ServiceRegistry> registryProvider, Provider<JobStore> jobStoreProvider,
                                Provider<ItemListener> itemListenerProvider,
                                Provider<Executor> executorProvider, Provider<AccessGuard> accessGuardProvider,
                                Provider<ActionSpec> actionSpecProvider) {
        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
        this.jobStoreProvider = jobStoreProvider;
        this.itemListenerProvider = itemListenerProvider;
        this.executorProvider = executorProvider;
        this.accessGuardProvider = accessGuardProvider;
        this.actionSpecProvider = actionSpecProvider;
    }

    /**
     * Builds a new DataService on every call. Whether dependencies are shared between calls
     * depends on what each provider returns.
     */
    @Override
    public DataService get() {
        return createInstance(contextProvider.get(), registryProvider.get(),
                jobStoreProvider.get(), itemListenerProvider.get(), executorProvider.get(), accessGuardProvider.get(), actionSpecProvider.get());
    }

    /**
     * Same as the constructor; it stores the providers without reading them.
     */
    public static ServiceFactory2 create(
            Provider<Context> contextProvider, Provider<ServiceRegistry> registryProvider, Provider<JobStore> jobStoreProvider,
            Provider<ItemListener> itemListenerProvider,
            Provider<Executor> executorProvider, Provider<AccessGuard> accessGuardProvider,
            Provider<ActionSpec> actionSpecProvider) {
        return new ServiceFactory2(contextProvider, registryProvider, jobStoreProvider, itemListenerProvider, executorProvider, accessGuardProvider, actionSpecProvider);
    }

}
