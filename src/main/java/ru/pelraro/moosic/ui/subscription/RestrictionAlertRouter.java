/*
 * Decides which restriction screen to open and opens it over the activity that the session tracker
 * reports as current. Both public entry points may be called from any thread. Off the main thread
 * they post themselves to the main handler and run again there; on the main thread they return
 * silently when no activity is current. showRestrictionAlert goes through routeRestriction to
 * either a dedicated background-listening alert or the general RestrictionAlertActivity, and
 * showShuffleStarted opens RestrictionShuffleStartedActivity with the tracklist's type and id.
 */
package ru.pelraro.moosic.ui.subscription;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ru.pelraro.moosic.model.types.TracklistId;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PriorityExecutors;

public final class RestrictionAlertRouter {
    public static final Companion instance = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 2 of the mask marks type as omitted, and type then becomes TRACK. For example, a
         * mask of 2 gives TRACK whatever type was passed.
         */
        public static /* synthetic */ void showRestrictionAlert$default(Companion companion, RestrictionAlertActivity.RestrictionReason restrictionReason, RestrictionAlertActivity.RestrictionType restrictionType, int i, Object obj) {
            if ((i & 2) != 0) {
                restrictionType = RestrictionAlertActivity.RestrictionType.TRACK;
            }
            companion.showRestrictionAlert(restrictionReason, restrictionType);
        }

        public final void showRestrictionAlert(RestrictionAlertActivity.RestrictionReason reason, RestrictionAlertActivity.RestrictionType type) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(type, "type");
            // Off the main thread the call is posted to the main handler. postRestrictionAlert
            // then calls showRestrictionAlert again, and this time the check passes.
            if (!PriorityExecutors.isMainThread()) {
                PriorityExecutors.mainHandler.post(
                    () -> postRestrictionAlert(reason, type));
                return;
            }
            AppCompatActivity currentActivity = App2.getSessionTracker().getActivity();
            // With no current activity the alert is dropped, not queued, and nothing retries it.
            if (currentActivity == null) {
                return;
            }
            routeRestriction(currentActivity, reason, type);
        }

        private static final void postRestrictionAlert(RestrictionAlertActivity.RestrictionReason reason, RestrictionAlertActivity.RestrictionType type) {
            Intrinsics.checkNotNullParameter(reason, "$reason");
            Intrinsics.checkNotNullParameter(type, "$type");
            // This goes back through showRestrictionAlert, so the current activity is looked up
            // when the posted task runs, not when it was posted.
            RestrictionAlertRouter.instance.showRestrictionAlert(reason, type);
        }

        public final void showShuffleStarted(TracklistId tracklist) {
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            if (!PriorityExecutors.isMainThread()) {
                PriorityExecutors.mainHandler.post(
                        () -> postShuffleStarted(tracklist));
                return;
            }
            Activity currentActivity = App2.getSessionTracker().getActivity();
            if (currentActivity == null) {
                return;
            }
            // The receiving activity reads entity_type as a Serializable and accepts it only as a
            // Tracklist.Type. It reads entity_id back with getLongExtra, defaulting to -1.
            Intent intent = new Intent(currentActivity, RestrictionShuffleStartedActivity.class);
            intent.putExtra("entity_type", tracklist.getTracklistType());
            intent.putExtra("entity_id", tracklist.get_id());
            currentActivity.startActivity(intent);
        }

        private static final void postShuffleStarted(TracklistId tracklist) {
            Intrinsics.checkNotNullParameter(tracklist, "$tracklist");
            RestrictionAlertRouter.instance.showShuffleStarted(tracklist);
        }

        public static /* synthetic */ void routeRestriction$default(Companion companion, Activity activity, RestrictionAlertActivity.RestrictionReason restrictionReason, RestrictionAlertActivity.RestrictionType restrictionType, int i, Object obj) {
            // Bit 4 of the mask stands for the third argument, type, which then defaults to TRACK.
            if ((i & 4) != 0) {
                restrictionType = RestrictionAlertActivity.RestrictionType.TRACK;
            }
            companion.routeRestriction(activity, restrictionReason, restrictionType);
        }

        public final void routeRestriction(Activity parentActivity, RestrictionAlertActivity.RestrictionReason reason, RestrictionAlertActivity.RestrictionType type) {
            Intrinsics.checkNotNullParameter(parentActivity, "parentActivity");
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(type, "type");
            // All four conditions must hold: the reason is BACKGROUND_LISTENING, the profile has
            // no subscription, the behaviour flag is on, and the subscription summary reports a
            // combo as available. If any one is false, the general alert is opened instead.
            if (reason == RestrictionAlertActivity.RestrictionReason.BACKGROUND_LISTENING &&
                    App2.getProfileVersion().getSubscription().isAbsent() &&
                    App2.getAppVersion().getBehaviour().getRestrictionAlertCustomisationEnabled2() &&
                    App2.getProfileVersion().getSubscription().getSubscriptionSummary().isComboAvailable()) {
                startBackgroundListeningAlert(parentActivity);
                return;
            }
            startAlertActivity(parentActivity, reason, type);
        }

        private final void startBackgroundListeningAlert(Activity activity) {
            // No extras are passed to this alert.
            activity.startActivity(new Intent(activity, RestrictionBackgroundListeningAlertActivity.class));
        }

        private final void startAlertActivity(Activity activity, RestrictionAlertActivity.RestrictionReason reason, RestrictionAlertActivity.RestrictionType type) {
            Intent intent = new Intent(activity, RestrictionAlertActivity.class);
            // Reason and type travel as ordinals, so the receiver must map them back using the
            // same enum order. Reordering either enum's constants changes what these numbers mean.
            intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", reason.ordinal());
            intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyType", type.ordinal());
            activity.startActivity(intent);
        }
    }
}
