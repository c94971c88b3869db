/*
 * Base for sources that obtain a device identifier and cache it in the "device_id_storage"
 * preferences under a key each subclass supplies. requestId checks isAvailable, then runs fetchId
 * on the given executor and stores any non-null result. getStoredId reads the cached value back
 * and maps an empty string to null. Subclasses provide fetchId, getStorageKey, isAvailable and
 * providerName. Exceptions from isAvailable and fetchId are caught rather than passed to the
 * caller.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class DeviceIdProvider implements DeviceIdSource {
   public static final DeviceIdProvider.Companion Companion = new DeviceIdProvider.Companion((DefaultConstructorMarker)null);

   /**
    * Body of the executor task, so fetchId runs on the executor's thread and may block there; if
    * fetchId throws, the error is logged and nothing is written.
    */
   private static final void fetchAndStore$lambda$0(DeviceIdProvider provider, Context context) {
      Intrinsics.checkNotNullParameter(provider, "this$0");
      Intrinsics.checkNotNullParameter(context, "$context");
      String id = null;

      try {
         id = provider.fetchId(context);
      } catch (Throwable e) {
         VkLogger logger = VkLogger.INSTANCE;
         String name = provider.providerName();
         logger.logErrorWithMessage((new StringBuilder()).append("Loading ").append(name).append(" is failed").toString(), e);
      }

      String value = id;
      // A null id, whether fetchId returned null or threw, leaves any previously stored id in
      // place.
      if(id != null) {
         Preferences.putString("device_id_storage", provider.getStorageKey(), value);
      }

   }

   protected abstract String fetchId(Context context) throws Throwable;

   protected abstract String getStorageKey();

   protected abstract boolean isAvailable(Context context);

   protected abstract String providerName();

   @Override
   public void requestId(final Context context, Executor executor) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(executor, "executor");
      boolean available = false;

      // An exception from isAvailable counts as unavailable, so only a warning is logged and no
      // task is scheduled.
      try {
         available = this.isAvailable(context);
      } catch (Throwable e) {
         ;
      }

      if(!available) {
         VkLogger logger = VkLogger.INSTANCE;
         String name = this.providerName();
         logger.logWarning((new StringBuilder()).append(name).append(" isn't available").toString());
      } else {
         executor.execute((Runnable)(new Runnable() {
            public final void run() {
               fetchAndStore$lambda$0(DeviceIdProvider.this, context);
            }
         }));
      }

   }

   @Override
   public String getStoredId() {
      String id = Preferences.getString$default("device_id_storage", this.getStorageKey(), (String)null, 4, (Object)null);
      boolean notEmpty;
      // An empty stored string is reported to callers as null.
      if(id.length() > 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      if(!notEmpty) {
         id = null;
      }

      return id;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
