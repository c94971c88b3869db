/*
 * Reports Android Auto car-service events to an Analytics instance, timing them with
 * SystemClock.elapsedRealtime in milliseconds. onStart and onGetRoot reset both timestamps.
 * onPlay, onSearch and onLoadChildren each send the gap since the previous event and then move
 * lastEventTime forward. onStop sends the time since startTime. Both fields start at zero, so gaps
 * reported before onStart or onGetRoot run count from device boot.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class CarServiceTracker {
    /**
     * Updated by every event method except onStop.
     */
    private long lastEventTime;
    /**
     * Set only by onStart and onGetRoot; onStop measures the session length from it.
     */
    private long startTime;
    private final Analytics statistics;

    public CarServiceTracker(Analytics statistics) {
        Intrinsics.checkNotNullParameter(statistics, "statistics");
        this.statistics = statistics;
    }

    /**
     * Sends the gap since the previous event and sends a null id as an empty string. For example,
     * a last event at 10,000 ms and a play at 12,500 ms sends 2,500.
     */
    public final void onPlay(String str) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Analytics.sendEvent$default(this.statistics, "CarService.onPlay", elapsedRealtime - this.lastEventTime, str == null ? "" : str, null, 8, null);
        this.lastEventTime = elapsedRealtime;
    }

    public final void onSearch(String str) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Analytics.sendEvent$default(this.statistics, "CarService.onSearch", elapsedRealtime - this.lastEventTime, str == null ? "" : str, null, 8, null);
        this.lastEventTime = elapsedRealtime;
    }

    /**
     * Logs connect=true to the tracker and a zero-duration start event, then resets both clocks so
     * later gaps count from here.
     */
    public final void onStart() {
        Analytics.tracker.trackEvent("Android_auto_connect", new ConfigEntry.BooleanEntry("connect", true));
        Analytics.sendEvent$default(this.statistics, "CarService.Start", 0L, null, null, 14, null);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastEventTime = elapsedRealtime;
        this.startTime = elapsedRealtime;
    }

    public final void onLoadChildren(String parentId) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Analytics.sendEvent$default(this.statistics, "CarService.onLoadChildren", elapsedRealtime - this.lastEventTime, parentId, null, 8, null);
        this.lastEventTime = elapsedRealtime;
    }

    /**
     * Same reset as onStart, so a root request also restarts the timing window.
     */
    public final void onGetRoot() {
        Analytics.tracker.trackEvent("Android_auto_get_root");
        Analytics.sendEvent$default(this.statistics, "CarService.onGetRoot", 0L, null, null, 14, null);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastEventTime = elapsedRealtime;
        this.startTime = elapsedRealtime;
    }

    /**
     * Changes neither timestamp, so two stops in a row both measure from the same start.
     */
    public final void onStop() {
        Analytics.tracker.trackEvent("Android_auto_connect", new ConfigEntry.BooleanEntry("connect", false));
        Analytics.sendEvent$default(this.statistics, "CarService.Stop", SystemClock.elapsedRealtime() - this.startTime, null, null, 12, null);
    }
}
