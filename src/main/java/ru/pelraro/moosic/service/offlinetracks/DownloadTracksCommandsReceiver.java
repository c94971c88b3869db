/*
 * Receives download command broadcasts, checks that each one carries an action and is addressed to
 * the current profile, then dispatches the known actions. Starting downloads goes through
 * DownloadService. The notification and storage-choice store calls run inline. The removal and
 * cancellation steps are posted as Function0 actions on the MEDIUM priority executor. A missing
 * intent or a missing action is reported to the crash reporter instead of being thrown.
 */
package ru.pelraro.moosic.service.offlinetracks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.PriorityExecutors;

public final class DownloadTracksCommandsReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        CrashReporter reporter;
        String message;
        Intent paramIntent = intent;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent is recorded as a NullPointerException and the broadcast is ignored, so it
        // never throws out of onReceive.
        if (paramIntent == null) {
            reporter = CrashReporter.INSTANCE;
            message = "intent == null";
            reporter.recordCrash(new NullPointerException(message));
            return;
        }
        String action = paramIntent.getAction();
        Logger2.logInfo("%s", action);
        if (action != null) {
            // The database is captured here, at receipt, and handed to the posted actions, so they
            // work on this database even if they run later.
            MusicDatabase db = App2.getDatabase();
            String personId = paramIntent.getStringExtra("profile_id");
            // Without a profile_id extra the command is dropped silently, unlike a missing action,
            // which is reported.
            if (personId == null) {
                return;
            }

            // Commands addressed to another profile are ignored
            if (!Intrinsics.areEqual(personId, App2.getProfileVersion().getPerson().getServerId())) {
                return;
            } else {
                // Any action not listed falls through the switch and does nothing.
                switch (action) {
                    case "start_download":
                        // start_download enqueues with ignoreNetwork false; the next case passes
                        // true for the same flag.
                        DownloadService.Companion.enqueueWork(context, false);
                        break;
                    case "action_download_ignore_network":
                        DownloadService.Companion.enqueueWork(context, true);
                        break;
                    case "clear_errors":
                        // The three removal and cancellation actions run on the MEDIUM priority
                        // executor rather than inside onReceive; repeat and the storage switch
                        // below are called directly.
                        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM, new ClearErrorsAction(db));
                        break;
                    case "cancel":
                        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM, new CancelDownloadsAction(db));
                        break;
                    case "repeat":
                        App2.getDataManager().getTracklistStore().showDownloadNotification(context, db);
                        break;
                    case "switch_to_primary_and_repeate":
                        App2.getDataManager().getTracklistStore().chooseMusicStorage(context, db);
                        break;
                    case "action_cancel_delayed_download":
                        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM, new CancelDelayedDownloadAction(db));
                        break;
                }
                return;
            }
        } else {
            reporter = CrashReporter.INSTANCE;
            message = "action is null";
            reporter.recordCrash(new Exception(message));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker aq) {
            this();
        }
    }
}
