/*
 * Forwards app lifecycle callbacks from AppActivityTracker to analytics and to stat-sending
 * schedules. onAppResume stamps sessionStartTime and logs a session start. onSessionChanged logs
 * the session end with the time elapsed since that stamp, resets the logs and clears the stamp.
 * onFirstStart logs the app start and queues StorageStatsTask at lowest priority.
 */
package unnamed;

import android.os.SystemClock;

import ru.pelraro.appcore.AbsAppStateData;
import ru.pelraro.appcore.AppActivityTracker;
import ru.pelraro.moosic.statistics.SendStatService;

public final class AppSessionTracker extends AppActivityTracker {
    public AppSessionTracker(AbsAppStateData config) {
        super(config);
    }

    /**
     * Set from SystemClock.elapsedRealtime in onAppResume and zeroed in onSessionChanged. The
     * monotonic clock keeps durations unaffected by wall-clock changes.
     */
    private long sessionStartTime;

    //================================================================================
    // Overridden members
    //================================================================================
    @Override
    protected void onSessionChanged(String sessionId) {
        super.onSessionChanged(sessionId);

        // The duration is now minus the resume stamp: resumed at 50000 ms and ended at 80000 ms
        // logs 30000. With no resume since the last reset the stamp is 0, so the whole
        // elapsedRealtime is logged.
        App2.getAnalytics().logEndSession(sessionId, SystemClock.elapsedRealtime() - sessionStartTime);
        App2.getAnalytics().resetLogs(true);
        sessionStartTime = 0;

        SendStatService.Companion.scheduleBackground();
        App2.getDataManager().getAppServices().getFeedSyncManager().setHasFeed(App2.getProfileVersion().getHasFeed());
    }

    @Override
    protected void onFirstStart() {
        super.onFirstStart();

        App2.getAnalytics().logEvent2("AppStart",
                SystemClock.elapsedRealtime() - App2.getApp().getStartTime(),
                "",
                String.valueOf(appState.counters.appStarts)
        );
        App2.getAnalytics().getLoginTracker().notifyAppStart();
        // Mask 1 marks the first argument as defaulted, so the false passed here is ignored.
        Analytics.logAppStart$default(App2.getAnalytics(), false, 1, null);
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST, StorageStatsTask.INSTANCE);

    }

    @Override
    protected void onAppStart() {
        super.onAppStart();
        App2.getAnalytics().setAppActive(true);
    }

    @Override
    protected void onAppResume() {
        super.onAppResume();
        sessionStartTime = SystemClock.elapsedRealtime();

        String oauthSource = App2.getProfileVersion().getOauthSource();
        if (oauthSource == null) {
            oauthSource = "no";
        }
        String oauthId = App2.getProfileVersion().getOauthId();
        if (oauthId == null) {
            oauthId = "Anonymous";
        }
        // Missing values fall back to "no" and "Anonymous", so a profile with neither logs
        // "noAnonymous".
        String profile = oauthSource + oauthId;
        App2.getAnalytics().logEvent2("StartSession",0, profile, String.valueOf(appState.counters.appStarts));
        SendStatService.Companion.scheduleForeground();
    }
}
