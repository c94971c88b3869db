/*
 * Keeps ApiHostConfig, a CoreHostStore and registered callbacks agreeing on one host value. On
 * construction a stored host, if present, is copied into ApiHostConfig. onHostChanged updates
 * ApiHostConfig, then the store, then each listener in registration order. getHost reads
 * ApiHostConfig rather than the store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks the currently active "host" string.
 *
 * The actual storage mechanism is delegated to {@link CoreHostStore}. Any changes are
 * pushed to {@link ApiHostConfig} and listeners.
 */
public final class HostTracker {
    /**
     * Raw list of Function1 callbacks. A listener added twice is invoked twice per change.
     */
    private final ArrayList listeners;
    private final CoreHostStore tracker;

    public HostTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CoreHostStore hostTracker = new CoreHostStore();
        this.tracker = hostTracker;
        this.listeners = new ArrayList();
        hostTracker.init(context);
        String host = hostTracker.getHost();
        // With no stored host, ApiHostConfig keeps whatever value it already holds.
        if (host != null) {
            ApiHostConfig.INSTANCE.setHost(host);
        }
    }

    public final void onHostChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "host");
        ApiHostConfig.INSTANCE.setHost(str);
        this.tracker.setHost(str);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str);
        }
    }

    public final String getHost() {
        return ApiHostConfig.getHost();
    }

    public final void addListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
        // The new listener gets the current host at once instead of waiting for the next change.
        listener.invoke(getHost());
    }
}
