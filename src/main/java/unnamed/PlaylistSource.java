/*
 * Wraps an AuthInfoProvider as an ApiDelegate. getSilentAuthInfos, isAllowed and getItems check
 * the volatile cachedItems list first, and getSilentAuthInfos falls back to the wrapped provider.
 * The setters route through the ApiDelegate.Delegates helpers, and reset and getTimeout forward to
 * the provider. reset2 drops the cached list, so the next lookup goes to the provider.
 */
package unnamed;
import com.vk.silentauth.SilentAuthInfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class PlaylistSource implements ApiDelegate {
   private final AuthInfoProvider source;
   /**
    * Volatile so that a clear from reset2 on one thread is seen by readers on others. Null means
    * no cache, while an empty list is still returned as-is by getSilentAuthInfos.
    */
   private volatile List<SilentAuthInfo> cachedItems;

   public PlaylistSource(AuthInfoProvider original) {
      super();
      Intrinsics.checkNotNullParameter(original, "original");
      this.source = original;
      // main-thread handler is created but not kept
      new Handler(Looper.getMainLooper());
   }

   @Override
   public void setAccountName(String value) {
      ApiDelegate.Delegates.setApiVersion(this, value);
   }

   @Override
   public void onItemsChanged(List<ExtendAccessTokenData> value) {
      ApiDelegate.Delegates.setExtendAccessTokenData(this, value);
   }

   @Override
   public boolean isAllowed() {
      List<SilentAuthInfo> items = this.cachedItems;
      boolean empty;
      // An empty cached list counts the same as no list, so the result then depends only on
      // ApiDelegate.Delegates.isDefault.
      if (items == null || items.isEmpty()) {
         empty = true;
      } else {
         empty = false;
      }

      return !empty || ApiDelegate.Delegates.isDefault(this);
   }

   @Override
   public void reset() {
      this.getDelegate().reset();
   }

   @Override
   public void setListener(SilentAuthProviders listener) {
      ApiDelegate.Delegates.setValue(this, listener);
   }

   @Override
   public void setTimeout(int value) {
      ApiDelegate.Delegates.setCount(this, value);
   }

   @Override
   public AuthInfoProvider getDelegate() {
      return this.source;
   }

   @Override
   public long getTimeout() {
      return this.getDelegate().getTimeout();
   }

   @Override
   public SilentAuthProviders getConfig() {
      return ApiDelegate.Delegates.getValue(this);
   }

   @Override
   public List<SilentAuthInfo> getSilentAuthInfos(long timeout) {
      List<SilentAuthInfo> items = this.cachedItems;
      // Only null triggers the provider call; the timeout is passed straight through, and the
      // result is not stored in cachedItems.
      if (items == null) {
         items = this.getDelegate().getSilentAuthInfos(timeout);
      }

      return items;
   }

   @Override
   public List<SilentAuthInfo> getItems() {
      // Returns the cache directly, which may be null; unlike getSilentAuthInfos, it never calls
      // the provider.
      return this.cachedItems;
   }

   @Override
   public void reset2() {
      // Clears only the local cache; reset is the method that resets the wrapped provider.
      this.cachedItems = null;
   }
}
