/*
 * Syncs the user's data after authentication. doRequest runs a fixed chain of data-manager calls
 * in order: system settings, user settings, profile sync, radio load, then profile data. Any
 * exception sets syncFailed and goes to an error handler that moves the screen to ERROR.
 * onSuccess, unless syncFailed is set, posts onSyncComplete to the UI thread, which restarts the
 * app. The handlers call navigateTo, which posts to the UI thread itself.
 */
package ru.pelraro.moosic.ui.login;

import com.uma.musicvl.R;

import java.io.IOException;

import unnamed.App2;
import unnamed.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.NetworkTask;
import unnamed.PriorityExecutors;
import unnamed.ToastMessage;
import kotlin.Unit;

public final class LoginSyncTask
        extends NetworkTask {

    final LoginActivity activity;

    /**
     * Set only in doRequest's catch blocks; onSuccess returns early when it is set, so a failed
     * sync does not restart the app. It is volatile so that write is visible if onSuccess reads it
     * on another thread.
     */
    private volatile boolean syncFailed;

    LoginSyncTask(LoginActivity activity) {
        super(false);
        this.activity = activity;
    }

    private static final void showServerError() {
        new ToastMessage(R.string.error_server_unavailable, new Object[0]).show();
    }

    private static final void notifyDataReady() {
        // Fires the profile version's update event with Unit once every sync step has succeeded.
        App2.getProfileVersion().getUpdateEvent().invoke(Unit.INSTANCE);
    }

    @Override
    protected void handleGenericError(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        Logger2.logWarningFormat("LOGIN_FLOW", "Sync error");
        activity.navigateTo(LoginActivity.ScreenState.ERROR);
    }

    @Override
    protected void handleError(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        Logger2.logWarningFormat("LOGIN_FLOW", "Sync error");
        activity.navigateTo(LoginActivity.ScreenState.ERROR);
    }

    @Override
    protected void handleAuthError(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        Logger2.logWarningFormat("LOGIN_FLOW", "Sync error: unauthorized or forbidden");
        activity.navigateTo(LoginActivity.ScreenState.ERROR);
    }

    @Override
    protected void onSuccess() {
        if (syncFailed) {
            return;
        }
        Logger2.logVerboseMessage("LOGIN_FLOW", "Sync complete");
        final LoginActivity activity = this.activity;
        activity.runOnUiThread(() -> LoginActivity.onSyncComplete(activity));
    }

    @Override
    protected void handleServerError(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        Logger2.logWarningFormat("LOGIN_FLOW", "Sync error: network unavailable");
        activity.navigateTo(LoginActivity.ScreenState.ERROR);
        // The toast is posted to the UI thread because this handler is also called from
        // doRequest's catch block on the worker thread.
        activity.runOnUiThread(() -> showServerError());
    }

    @Override
    protected void doRequest(MusicDatabase musicDatabase) {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        Logger2.logVerboseMessage("LOGIN_FLOW", "Trying to sync...");

        try {
            App2.getDataManager().applySystemSettings(musicDatabase);
            App2.getDataManager().fetchUserSettings();
            App2.getDataManager().syncProfileAndReschedule();
            // The loaded radio is passed to RadioConsumer, which discards it.
            App2.getDataManager().getAppServices().getRadioContentManager().loadRadio(App2.getProfileVersion().getPerson(), true, RadioConsumer.INSTANCE);
            App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
            // Posted to the main handler only after the last sync step returns without an
            // exception.
            PriorityExecutors.mainHandler.post(() -> notifyDataReady());
        } catch (IOException exception) {
            exception.printStackTrace();
            syncFailed = true;
            handleServerError(musicDatabase);
        } catch (Exception e) {
            CrashReporter.INSTANCE.recordCrash(e);
            syncFailed = true;
            handleGenericError(musicDatabase);
        }
    }
}
