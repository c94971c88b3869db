/*
 * Pairs a token source that never produces an advertising id with an ad controller held in a Lazy
 * built from AdSlotManagerFactory. getFirst hands back the same empty provider each time.
 * getSecond reads the lazy value and casts it, so the object AdSlotManagerFactory builds has to be
 * an AdController.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIdHolder implements CrashReporting {
   private final Lazy lazyProvider = Lazies.createFromSource(AdSlotManagerFactory.INSTANCE);
   private final TokenSource idProvider = new AdvertisingIdHolder.EmptyIdProvider();

   @Override
   public TokenSource getFirst() {
      return this.idProvider;
   }

   @Override
   public AdController getSecond() {
      return (AdController)this.lazyProvider.getValue();
   }

   private static final class EmptyIdProvider implements TokenSource {
      /**
       * Nothing assigns this field, so getId returns null.
       */
      private String id;

      public EmptyIdProvider() {
      }

      @Override
      public final String getId() {
         return this.id;
      }

      @Override
      public final void fetchId(Context context, Function1<? super String, Unit> resultListener) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(resultListener, "resultListener");
         // Reports "no id" at once on the caller's thread, without using the context.
         resultListener.invoke(null);
      }
   }
}
