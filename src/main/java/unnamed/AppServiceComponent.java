/*
 * Builds a tree of dependency providers from an Android Context and exposes two of them through
 * the FrameSession overrides createRequest and getResource. The static builder returns a Builder;
 * setContext must be called before build, which passes the context to the private constructor, and
 * the constructor runs initialize. initialize creates the providers in dependency order. Several
 * providers are wrapped with SingletonProvider.of, and other fields keep the plain factory. Many
 * fields hold providers that are read only inside initialize, where they are handed to later
 * factories.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

final class AppServiceComponent extends FrameSession {
    private Provider<ServiceWorker> serviceProvider;
    private Provider<Service> storeProvider;
    private Provider<Dependency> httpClientProvider;
    private Provider sessionProvider;
    private Provider<EventTransport> schedulerProvider;
    private Provider dataProvider;
    private Provider configProvider;
    private Provider<Repository> repositoryProvider;
    private Provider<EventHandler> tokenProvider;
    private Provider<Lifecycle3> cacheProvider;
    private Provider<Executor> executorProvider;
    private Provider<Context> contextProvider;

    /**
     * Order is load-bearing: each factory captures the provider fields as they are at that moment.
     * For example, storeProvider needs executorProvider, dataProvider and serviceProvider to be
     * assigned already, so moving a line earlier would pass a null provider into the factory.
     */
    private void initialize(Context context) {
        this.executorProvider = SingletonProvider.of(ExecutorProvider.create());
        this.contextProvider = ContextProviderFactory.create(context);
        ProviderFactory1 providerFactory1Create = ProviderFactory1.create();
        ProviderFactory3 providerFactory3Create = ProviderFactory3.create();
        ContextServiceFactory contextServiceFactoryCreate = ContextServiceFactory.create(this.contextProvider, providerFactory1Create, providerFactory3Create);
        this.sessionProvider = contextServiceFactoryCreate;
        this.dataProvider = SingletonProvider.of(ContextualProvider.newInstance(this.contextProvider, contextServiceFactoryCreate));
        this.configProvider = ConfigProviderFactory.of(this.contextProvider, NonNullStringProvider.getInstance(), StringProviderFactory.create());
        DependencyFactory dependencyFactoryCreate = DependencyFactory.create(ProviderFactory1.create(), ProviderFactory3.create(), ProviderFactory2.create(), this.configProvider);
        this.httpClientProvider = SingletonProvider.of(dependencyFactoryCreate);
        HandlerFactory handlerFactoryNewInstance = HandlerFactory.newInstance(ProviderFactory1.create());
        this.tokenProvider = handlerFactoryNewInstance;
        ItemListenerFactory itemListenerFactoryCreate = ItemListenerFactory.create(this.contextProvider, this.httpClientProvider, handlerFactoryNewInstance, ProviderFactory3.create());
        this.serviceProvider = itemListenerFactoryCreate;
        // httpClientProvider fills two separate parameters of StoreFactory.create, so both slots
        // share the same wrapped provider.
        this.storeProvider = StoreFactory.create(this.executorProvider, this.dataProvider, itemListenerFactoryCreate, this.httpClientProvider, this.httpClientProvider);
        this.repositoryProvider = ServiceFactory2.create(this.contextProvider, this.dataProvider, this.httpClientProvider, this.serviceProvider, this.executorProvider, this.httpClientProvider, ProviderFactory1.create());
        // syncService is not declared in this class, so it is inherited from FrameSession or an
        // ancestor; it must be set before the scheduler factory on the next line reads it.
        this.syncService = TaskRunnerFactory.create(this.executorProvider, this.httpClientProvider, this.serviceProvider, this.httpClientProvider);
        this.schedulerProvider = SingletonProvider.of(ClosableFactory.create(ProviderFactory1.create(), ProviderFactory3.create(), this.storeProvider, this.repositoryProvider, this.syncService));
    }

    public static FrameSession.Builder builder() {
        return new Builder();
    }

    @Override
    EventTransport createRequest() {
        // Each call goes through get() on the wrapped scheduler provider rather than returning a
        // cached field value.
        return this.schedulerProvider.get();
    }

    @Override
    JobStore getResource() {
        return this.httpClientProvider.get();
    }

    /**
     * The constructor is private, so instances are created only through Builder.build.
     */
    private AppServiceComponent(Context context) {
        initialize(context);
    }

    private static final class Builder implements FrameSession.Builder {
        private Context context;

        @Override
        public Builder setContext(Context context) {
            // A null context is rejected when it is set, not later at build time.
            this.context = Preconditions2.checkNotNull(context);
            return this;
        }

        @Override
        public FrameSession build() {
            // Fails build when setContext was never called, so initialize never runs without a
            // context.
            Preconditions2.checkFieldSet(this.context, Context.class);
            return new AppServiceComponent(this.context);
        }
    }
}
