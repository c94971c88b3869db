/*
 * Builds a new ContextualInstance on every get() from whatever the context and page-cache-factory
 * providers return at that moment. The static create and newInstance methods do the same work
 * without needing a provider instance.
 */
package unnamed;

import android.content.Context;

public final class ContextualProvider implements Factory<ContextualInstance> {
   private final Provider<Context> contextProvider;
   private final Provider<PageCacheFactory> pageCacheFactoryProvider;

   public ContextualProvider(Provider<Context> contextProvider, Provider<PageCacheFactory> pageCacheFactoryProvider) {
      this.contextProvider = contextProvider;
      this.pageCacheFactoryProvider = pageCacheFactoryProvider;
   }

   public static ContextualInstance create(Context context, Object pageCacheFactory) {
      // pageCacheFactory arrives as Object and is cast here, so an object of another type fails
      // with ClassCastException.
      return new ContextualInstance(context, (PageCacheFactory)pageCacheFactory);
   }

   public static ContextualProvider newInstance(Provider<Context> contextProvider, Provider<PageCacheFactory> pageCacheFactoryProvider) {
      return new ContextualProvider(contextProvider, pageCacheFactoryProvider);
   }

   @Override
   public ContextualInstance get() {
      return create(this.contextProvider.get(), this.pageCacheFactoryProvider.get());
   }
}
