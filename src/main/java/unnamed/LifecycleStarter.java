/*
 * Brings a callback that joins a host late up to the host's current lifecycle stage by replaying
 * the missed callbacks in order.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleStarter implements Runnable {
    final String bundleKey;
    final LifecycleCallback callback;
    final LifecycleHost host;

    LifecycleStarter(LifecycleHost lifecycleHost, LifecycleCallback lifecycleCallback, String str) {
        this.host = lifecycleHost;
        this.callback = lifecycleCallback;
        this.bundleKey = str;
    }

    @Override
    public final void run() {
        LifecycleHost lifecycleHost = this.host;
        Bundle bundle = null;
        // A stage above 0 means the host was created; onCreate gets the saved bundle under this
        // starter's key, or null when the host has no saved state.
        if (LifecycleHost.getState(lifecycleHost) > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            if (LifecycleHost.getSavedState(lifecycleHost) != null) {
                bundle = LifecycleHost.getSavedState(lifecycleHost).getBundle(this.bundleKey);
            }
            lifecycleCallback.onCreate(bundle);
        }
        // Each check re-reads the host's state, so stages 2 to 5 add onStart, onResume, onStop and
        // onDestroy in turn; for example, state 3 yields onCreate, onStart and onResume.
        if (LifecycleHost.getState(this.host) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHost.getState(this.host) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleHost.getState(this.host) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleHost.getState(this.host) >= 5) {
            this.callback.onDestroy();
        }
    }
}
