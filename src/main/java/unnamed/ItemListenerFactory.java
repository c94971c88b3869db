/*
 * Builds ItemListener instances for dependency injection from four providers: a context, a job
 * store, a config store and an action spec. get pulls a value from each provider and passes them
 * to provideService. provideService hands construction to ServiceModule and rejects a null result.
 * create is a static way to build the factory itself.
 */
package unnamed;
import javax.inject.Provider;

import android.content.Context;

/**
 * Every get() calls all four providers and provideService, and nothing is cached in this class.
 */
public final class ItemListenerFactory implements Factory<ItemListener> {
    private final Provider<Context> contextProvider;
    private final Provider<JobStore> jobStoreProvider;
    private final Provider<ConfigStore> configStoreProvider;
    private final Provider<ActionSpec> actionSpecProvider;

    public ItemListenerFactory(Provider<Context> contextProvider, Provider<JobStore> jobStoreProvider, Provider<ConfigStore> configStoreProvider, Provider<ActionSpec> actionSpecProvider) {
        this.contextProvider = contextProvider;
        this.jobStoreProvider = jobStoreProvider;
        this.configStoreProvider = configStoreProvider;
        this.actionSpecProvider = actionSpecProvider;
    }

    @Override
    public ItemListener get() {
        // The providers are read in argument order: context, job store, config store, then action
        // spec.
        return provideService(this.contextProvider.get(), this.jobStoreProvider.get(), this.configStoreProvider.get(), this.actionSpecProvider.get());
    }

    public static ItemListenerFactory create(Provider<Context> contextProvider, Provider<JobStore> jobStoreProvider, Provider<ConfigStore> configStoreProvider, Provider<ActionSpec> actionSpecProvider) {
        return new ItemListenerFactory(contextProvider, jobStoreProvider, configStoreProvider, actionSpecProvider);
    }

    /**
     * Static so that callers who already hold the four objects can build the service without a
     * factory instance.
     */
    public static ItemListener provideService(Context context, JobStore jobStore, ConfigStore configStore, ActionSpec actionSpec) {
        // A null from ServiceModule fails here with this message instead of reaching the classes
        // that receive the service.
        return Preconditions2.checkNotNullWithMessage(ServiceModule.provideService(context, jobStore, configStore, actionSpec), "Cannot return null from a non-@Nullable @Provides method");
    }
}
