/*
 * Builds a PageCacheFactory from a Context provider and two ActionSpec providers. get() resolves
 * all three providers on every call and constructs a new PageCacheFactory each time. create wraps
 * the providers, and newInstance builds directly from values that are already resolved.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements Factory<PageCacheFactory> {
    private final Provider<Context> context;
    private final Provider<ActionSpec> dispatcher;

    /**
     * Has the same type as dispatcher, so swapping the two arguments compiles unnoticed. The order
     * must match the PageCacheFactory constructor.
     */
    private final Provider<ActionSpec> scheduler;

    public ContextServiceFactory(
            Provider<Context> context, Provider<ActionSpec> dispatcher, Provider<ActionSpec> scheduler) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
    }

    @Override
    public PageCacheFactory get() {
        return newInstance(context.get(), dispatcher.get(), scheduler.get());
    }

    public static ContextServiceFactory create(
            Provider<Context> context,
            Provider<ActionSpec> dispatcher,
            Provider<ActionSpec> scheduler) {
        return new ContextServiceFactory(context, dispatcher, scheduler);
    }

    public static PageCacheFactory newInstance(
        Context context, ActionSpec dispatcher, ActionSpec scheduler) {
        return new PageCacheFactory(context, dispatcher, scheduler);
    }
}
