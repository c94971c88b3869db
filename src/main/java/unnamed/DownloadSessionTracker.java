/*
 * Times one download session on SystemClock.elapsedRealtime and reports it to analytics. start
 * stores the start time and sends DownloadSession.Start with 0. finish and cancel send End or
 * Cancel with the milliseconds elapsed since that start.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

public final class DownloadSessionTracker {
    private long startTimeMs;

    private final Analytics analytics;

    public DownloadSessionTracker(Analytics parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        analytics = parent;
    }

    public final void start() {
        startTimeMs = SystemClock.elapsedRealtime();
        Analytics.sendEvent$default(analytics, "DownloadSession.Start", 0L, null, null, 14, null);
    }

    public final void finish() {
        // Without a prior start, startTimeMs is 0 and the reported value is the whole
        // elapsedRealtime reading, the time since boot.
        long downloadSessionTimeS = SystemClock.elapsedRealtime() - startTimeMs;
        Analytics.sendEvent$default(analytics, "DownloadSession.End", downloadSessionTimeS, null, null, 12, null);
    }

    public final void cancel() {
        long downloadSessionCancelTimeS = SystemClock.elapsedRealtime() - startTimeMs;
        Analytics.sendEvent$default(analytics, "DownloadSession.Cancel", downloadSessionCancelTimeS, null, null, 12, null);
    }
}
