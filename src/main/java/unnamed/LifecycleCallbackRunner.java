/*
 * Brings a newly attached LifecycleCallback up to date by calling its lifecycle methods in order
 * for each stage the owning LifecycleFragmentImpl has reached. It reads the owner's state and
 * saved bundle through that class's static accessors.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays lifecycle events on the callback up to the owner's current state.
final class LifecycleCallbackRunner implements Runnable {
   final LifecycleFragmentImpl owner;
   final LifecycleCallback callback;
   final String bundleKey;

   LifecycleCallbackRunner(LifecycleFragmentImpl owner, LifecycleCallback callback, String bundleKey) {
      this.owner = owner;
      this.callback = callback;
      this.bundleKey = bundleKey;
   }

   @Override
   public final void run() {
      LifecycleFragmentImpl owner = this.owner;
      // A state of 1 or more triggers onCreate; each later check reads the state again, so it uses
      // whatever value the owner holds at that moment.
      if (LifecycleFragmentImpl.getState(owner) > 0) {
         Bundle savedState;
         if (LifecycleFragmentImpl.getSavedBundle(owner) != null) {
            // Each callback gets only its own sub-bundle, looked up by bundleKey; the value is
            // null when the owner has no saved bundle or no entry for the key.
            savedState = LifecycleFragmentImpl.getSavedBundle(owner).getBundle(this.bundleKey);
         } else {
            savedState = null;
         }

         this.callback.onCreate(savedState);
      }

      if (LifecycleFragmentImpl.getState(this.owner) >= 2) {
         this.callback.onStart();
      }

      if (LifecycleFragmentImpl.getState(this.owner) >= 3) {
         this.callback.onResume();
      }

      if (LifecycleFragmentImpl.getState(this.owner) >= 4) {
         this.callback.onStop();
      }

      if (LifecycleFragmentImpl.getState(this.owner) >= 5) {
         this.callback.onDestroy();
      }

   }
}
