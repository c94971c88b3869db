/*
 * Tracks which activity is in the foreground and turns attach/detach pairs into app-level session
 * events. attachActivity starts a new session id when no stop is pending, fires the first-start,
 * app-start and resume hooks on a move from no activity to one, and notifies stop listeners.
 * detachActivity for the current activity schedules checkStopped on the main handler after 3
 * seconds. If no attach cancels it, the session is cleared, stop listeners fire and
 * onSessionChanged receives the ended id. These fields are shared with checkStopped without
 * locking.
 */
package ru.pelraro.appcore;

import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Logger2;
import unnamed.PriorityExecutors;
import unnamed.SenderBoundHandler;
import unnamed.VersionedStore;

public class AppActivityTracker {
    private AppCompatActivity currentActivity;
    /**
     * True until the first attach that finds no current activity. It guards the appStarts
     * increment and the onFirstStart hook.
     */
    private boolean firstStart;

    public String sessionId;
    protected final AbsAppStateData appState;
    /**
     * The activity whose detach is waiting for the delayed stop check. It is null when no stop is
     * pending.
     */
    private AppCompatActivity pendingActivity;
    public final SenderBoundHandler<StopListener, AppActivityTracker, Void> stopListeners = new SenderBoundHandler<StopListener, AppActivityTracker, Void>(this) {
        @Override
        protected void notifyHandler(StopListener handler, AppActivityTracker sender, Void where) {
            handler.onStop();
        }
    };
    public final SenderBoundHandler<LowMemoryListener, AppActivityTracker, Void> lowMemoryListeners = new SenderBoundHandler<LowMemoryListener, AppActivityTracker, Void>(this) {
        @Override
        protected void notifyHandler(LowMemoryListener handler, AppActivityTracker sender, Void where) {
            handler.onLowMemory();
        }
    };
    /**
     * Held in a field so the same instance can be posted and later removed from the handler.
     */
    private Runnable stopRunnable = () -> checkStopped();

    public AppActivityTracker(AbsAppStateData appState) {
        this.firstStart = true;
        this.appState = appState;
    }

    public interface LowMemoryListener {
        void onLowMemory();
    }

    public interface StopListener {
        void onStop();
    }

    private void checkStopped() {
        // The stop proceeds only if the detached activity is still the current one.
        boolean z = this.currentActivity == this.pendingActivity;
        Logger2.logDebug(Boolean.toString(z));
        if (z) {
            // The id is captured before the field is cleared so that onSessionChanged receives the
            // session that just ended.
            String sessionId = this.sessionId;
            this.sessionId = null;
            this.currentActivity = null;
            this.pendingActivity = null;
            notifyStopListeners();
            onSessionChanged(sessionId);
        }
    }

    private void notifyStopListeners() {
        this.stopListeners.invoke(null);
    }

    public boolean hasActivity() {
        return this.currentActivity != null;
    }

    public void attachActivity(AppCompatActivity activity) {
        Logger2.logInfo("%s", activity);
        // A pending stop means the app only switched activities, so the scheduled stop is
        // cancelled and the session id is kept. Otherwise a fresh random UUID starts a new
        // session.
        if (this.pendingActivity != null) {
            this.pendingActivity = null;
            PriorityExecutors.mainHandler.removeCallbacks(this.stopRunnable);
        } else {
            this.sessionId = UUID.randomUUID().toString();
        }
        if (this.currentActivity != activity) {
            if (this.currentActivity == null) {
                // appStarts is read before this attach increments it. onAppStart therefore fires
                // only while the stored count is still zero, that is, on the first recorded
                // launch.
                if (this.appState.counters.appStarts == 0) {
                    onAppStart();
                }
                if (this.firstStart) {
                    this.firstStart = false;
                    // The increment is made while an editor is open, and try-with-resources closes
                    // that editor afterward, even if the block throws.
                    try (VersionedStore.Editor edit = this.appState.edit()) {
                        AbsAppStateData absAppStateData = this.appState;
                        absAppStateData.counters.appStarts++;
                    }
                    onFirstStart();
                }
                onAppResume();
            }
            this.currentActivity = activity;
            notifyStopListeners();
        }
    }

    protected void onFirstStart() {
    }

    protected void onAppStart() {
    }

    protected void onAppResume() {
    }

    public AppCompatActivity getActivity() {
        return this.currentActivity;
    }

    public void detachActivity(AppCompatActivity activity) {
        Logger2.logInfo("%s", activity);
        // A detach for an activity that is not current is ignored, for example when the next
        // activity attached before the previous one detached.
        if (this.currentActivity == activity) {
            this.pendingActivity = activity;
            // Treat the app as stopped only if no activity is attached within the delay.
            PriorityExecutors.mainHandler.postDelayed(this.stopRunnable, 3000L);
        }
    }

    protected void onSessionChanged(String previous) {
    }

    /** The attached activity, or null when none is attached. */
    public final AppCompatActivity getCurrentActivity() {
        return this.currentActivity;
    }
}
