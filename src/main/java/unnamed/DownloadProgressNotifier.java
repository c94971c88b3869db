/*
 * Posts and replaces download notifications: a progress notice refreshed about once a second,
 * postponed-download notices and error notices on ID 101, and a completion summary on ID 104. The
 * object is the Runnable of its own loop: startProgressUpdates schedules run, and run calls
 * updateProgress and then reschedules itself 1000 ms later for as long as scheduledFuture is
 * non-null. Every show method sets that field to null under the object's lock and cancels the
 * pending run, which stops the loop before that method's own notice is posted. The last built
 * Notification is kept for getNotification, and every PendingIntent here targets
 * DownloadTracksCommandsReceiver or MainActivity.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.Spanned;

import com.uma.musicvl.R;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ru.pelraro.moosic.model.entities.DownloadTrackView;
import ru.pelraro.moosic.model.types.TracklistDownloadStatus;
import ru.pelraro.moosic.service.offlinetracks.DownloadService;
import ru.pelraro.moosic.service.offlinetracks.DownloadTracksCommandsReceiver;
import ru.pelraro.moosic.ui.main.MainActivity;

public final class DownloadProgressNotifier extends NotificationChannelWrapper implements Runnable {
    /**
     * Set in the constructor to a plain downloading notice, so getNotification has a value before
     * any update has run.
     */
    private Notification notification;
    /**
     * Non-null only while the progress loop runs; every read and write of it happens inside a
     * synchronized(this) block.
     */
    private ScheduledFuture<?> scheduledFuture;

    public DownloadProgressNotifier() {
        // Passes the channel id and its localized display name to the superclass.
        super("download_progress", App2.getApp().getString(R.string.downloading));
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        Notification notification2 = createInfo(nm).setSmallIcon(R.drawable.ic_notification_16).setContentText(App2.getApp().getString(R.string.downloading)).build();
        Intrinsics.checkNotNullExpressionValue(notification2, "createNotificationBuilde…\n                .build()");
        this.notification = notification2;
    }

    /**
     * Works out overall progress from the repository status plus the byte count of the track now
     * downloading, builds the progress notice with a cancel action, and posts it on 101 only if
     * the loop has not been stopped in the meantime.
     */
    private final void updateProgress() {
        TracklistDownloadStatus status = DownloadTrackRepository.getTracklistDownloadStatus$default(App2.getDatabase().getDownloadTrackRepository(), null, 1, null);
        long currentTrackProgress = App2.getDataManager().getTracklistStore().getDownloadedBytes();
        // Nothing is built or posted once every track is complete; this also covers a total count
        // of zero.
        if (status.getCompleteCount() >= status.getTotalCount()) {
            return;
        }
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        NotificationCompat.Builder builder = createInfo(nm);
        // Bytes of finished tracks are the total minus what is still scheduled, and the current
        // track's partial bytes are added. E.g. a total of 200 MB, 150 MB scheduled and 25 MB of
        // the current track give 75 MB, which is 37.5 and becomes 37 after the cast.
        long downloadedSize = (status.getTotalSize() - status.getScheduledSize()) + currentTrackProgress;
        long totalSize = status.getTotalSize();
        int percentage = (int) ((((double) downloadedSize) / ((double) totalSize)) * 100.0d);
        // The bar is shown as indeterminate whenever the search engine reports that it is not
        // active.
        builder.setProgress(100, percentage, !App2.getSearchEngine().isActive());
        DownloadTrackView track = App2.getDataManager().getTracklistStore().getCurrentTrack();
        // With no current track, the content text is set to null.
        String name = track == null ? null : track.getName();
        builder.setContentText(name);
        String format = "%s/%s %s";
        // Each refresh logs the downloaded and total sizes in human-readable form, plus the track
        // name.
        Logger2.logInfo(format, new Object[]{android.text.format.Formatter.formatFileSize(App2.getApp(), downloadedSize), android.text.format.Formatter.formatFileSize(App2.getApp(), totalSize), name});
        // Every receiver intent in this class carries the current profile's server id under
        // "profile_id".
        Intent intent = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("cancel").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(app(), DownloadTr…rofile().person.serverId)");
        // Request code 2200 is shared by every broadcast here. Their actions differ, so each still
        // gets its own PendingIntent. With FLAG_ONE_SHOT the cancel
        // action fires at most once.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_clear, App2.getApp().getString(R.string.cancel_), cancelIntent);
        Intent intent2 = new Intent(App2.getApp(), MainActivity.class);
        intent2.setAction("com.uma.musicvl.DOWNLOADS");
        // Every tap intent in this class is built the same way, with request code 0 and the
        // downloads action, so they all resolve to one PendingIntent.
        PendingIntent activityIntent = PendingIntent.getActivity(App2.getApp(), 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        // setOnlyAlertOnce keeps the repeated posts from sounding or vibrating again, and ongoing
        // keeps the notice from being swiped away while downloads run.
        builder.setOngoing(true).setContentTitle(App2.getApp().getString(R.string.download_progress_notification_title)).setSmallIcon(R.drawable.ic_notification_16).setContentIntent(activityIntent).setShowWhen(false).setOnlyAlertOnce(true).setWhen(0);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.notification = build;
        // An update still running when the run's end stopped the loop posts nothing over what the end showed.
        synchronized (this) {
            if (this.scheduledFuture != null) {
                nm.notify(101, build);
            }
        }
    }

    /**
     * Returns the most recently built notification, which is not always the one on screen, because
     * updateProgress stores its build even when it does not post it.
     */
    public final Notification getNotification() {
        return this.notification;
    }

    /**
     * Removes only notification 101; the completion summary on 104 stays.
     */
    public final void cancelNotification() {
        Logger2.reset();
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        nm.cancel(101);
    }

    /**
     * Stops the progress loop, then replaces notification 101 with an ongoing postponed notice
     * that uses the download_delayed_till_online plural and has a cancel action.
     */
    public final void showDelayedOnlineNotification() {
        synchronized (this) {
            ScheduledFuture<?> scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                // cancel(false) drops a run that has not started but lets a running update finish;
                // clearing the field under the lock is what stops that run from posting or
                // rescheduling.
                scheduledFuture2.cancel(false);
            }
            this.scheduledFuture = null;
        }
        TracklistDownloadStatus status = DownloadTrackRepository.getTracklistDownloadStatus$default(App2.getDatabase().getDownloadTrackRepository(), null, 1, null);
        // The scheduled count both picks the plural form and fills in the number shown in the
        // text.
        int scheduled = status.getScheduledCount();
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        NotificationCompat.Builder builder = createInfo(nm);
        builder.setSmallIcon(R.drawable.ic_notification_16).setContentText(App2.getApp().getResources().getQuantityString(R.plurals.download_delayed_till_online, scheduled, Integer.valueOf(scheduled))).setContentTitle(App2.getApp().getString(R.string.downloading_postponed));
        Intent intent = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("action_cancel_delayed_download").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(app(), DownloadTr…rofile().person.serverId)");
        // This one-shot broadcast shares request code 2200 with the other receiver intents, but
        // its action differs, so it is a separate PendingIntent.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent2 = new Intent(App2.getApp(), MainActivity.class);
        intent2.setAction("com.uma.musicvl.DOWNLOADS");
        PendingIntent activityIntent = PendingIntent.getActivity(App2.getApp(), 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_clear, App2.getApp().getString(R.string.cancel_), cancelIntent).setContentIntent(activityIntent).setOngoing(true).setShowWhen(false).setOnlyAlertOnce(true);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.notification = build;
        nm.notify(101, build);
    }

    /**
     * Starts the progress loop unless one is already running; the completion summary on 104 is
     * removed first so it does not sit beside fresh progress.
     */
    public final void startProgressUpdates() {
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        nm.cancel(104);
        synchronized (this) {
            // A second call while the loop runs returns here, before Logger2.reset, so at most one
            // loop exists at a time.
            if (this.scheduledFuture != null) {
                return;
            }
            // The first run fires at once on the shared scheduled executor, and run schedules
            // every later one.
            this.scheduledFuture = PriorityExecutors.scheduledExecutor.schedule(this, 0, TimeUnit.MILLISECONDS);
        }
        Logger2.reset();
    }

    /**
     * One tick of the loop: it refreshes the notice, then schedules the next tick 1000 ms later,
     * but only if no stop method has cleared the future in the meantime.
     */
    @Override
    public void run() {
        updateProgress();
        synchronized (this) {
            if (this.scheduledFuture != null) {
                // The field is replaced with the new future, so a later cancel hits the pending
                // tick and not the one that just finished.
                this.scheduledFuture = PriorityExecutors.scheduledExecutor.schedule(this, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Ends the run: it stops the loop, removes 101, and posts a dismissible summary on 104 unless
     * the status has no tracks at all.
     */
    public final void showCompletionNotification(TracklistDownloadStatus status) {
        String title;
        Intrinsics.checkNotNullParameter(status, "status");
        Logger2.reset();
        synchronized (this) {
            ScheduledFuture<?> scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(false);
            }
            this.scheduledFuture = null;
        }
        // The progress notification goes with the run, whatever follows.
        cancelNotification();
        // With zero tracks, the progress notice is removed and nothing else is shown.
        if (status.getTotalCount() == 0) {
            return;
        }
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        NotificationCompat.Builder builder = createInfo(nm);
        // Title choice: no errors gives the complete text; errors with some successes gives the
        // with-errors text filled with the successes and the total, e.g. 3 and 5; no successes
        // gives the one-track or many-tracks error text, depending on whether the total is 1.
        if (status.getErrorCount() == 0) {
            String string = App2.getApp().getString(R.string.download_progress_notification_complete);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…ss_notification_complete)");
            title = string;
        } else {
            if (status.getSuccessCount() > 0) {
                Application app = App2.getApp();
                String string2 = app.getString(R.string.download_progress_notification_complete_with_errors, new Object[]{Integer.valueOf(status.getSuccessCount()), Integer.valueOf(status.getTotalCount())});
                Intrinsics.checkNotNullExpressionValue(string2, "app().getString(R.string…Count, status.totalCount)");
                title = string2;
            } else if (status.getTotalCount() == 1) {
                String string3 = App2.getApp().getString(R.string.download_progress_notification_error_one_track);
                Intrinsics.checkNotNullExpressionValue(string3, "app().getString(R.string…fication_error_one_track)");
                title = string3;
            } else {
                String string4 = App2.getApp().getString(R.string.download_progress_notification_error_many_tracks);
                Intrinsics.checkNotNullExpressionValue(string4, "app().getString(R.string…cation_error_many_tracks)");
                title = string4;
            }
            // Only runs that had errors get a repeat action.
            Intent intent = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("repeat").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(app(), DownloadTr…rofile().person.serverId)");
            // With FLAG_UPDATE_CURRENT, a new intent with the same action
            // replaces the extras of the previous one.
            PendingIntent repeatIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_repeat, App2.getApp().getString(R.string.repeat), repeatIntent);
        }
        Intent intent2 = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("clear_errors").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
        Intrinsics.checkNotNullExpressionValue(intent2, "Intent(app(), DownloadTr…rofile().person.serverId)");
        // Dismissing the summary sends clear_errors to the receiver.
        PendingIntent clearIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent3 = new Intent(App2.getApp(), MainActivity.class);
        intent3.setAction("com.uma.musicvl.DOWNLOADS");
        PendingIntent activityIntent = PendingIntent.getActivity(App2.getApp(), 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the summary on tap, and the system drops it after four hours if it
        // is still shown.
        builder.setDeleteIntent(clearIntent).setAutoCancel(true).setContentText(title).setContentTitle(App2.getApp().getString(R.string.download_progress_notification_title)).setContentIntent(activityIntent).setSmallIcon(R.drawable.ic_notification_16).setShowWhen(false).setOnlyAlertOnce(true).setTimeoutAfter(TimeUnit.HOURS.toMillis(4)).setWhen(0);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.notification = build;
        // Posted on 104, apart from 101, so it outlasts the cancel above; it is cleared by
        // startProgressUpdates, a tap, a dismissal or the timeout.
        nm.notify(104, build);
    }

    /**
     * Works like the online case, but the postponed notice uses the download_delayed_till_wifi
     * plural and offers two actions: download now while ignoring the network, and cancel.
     */
    public final void showDelayedWifiNotification() {
        synchronized (this) {
            ScheduledFuture<?> scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(false);
            }
            this.scheduledFuture = null;
        }
        TracklistDownloadStatus status = DownloadTrackRepository.getTracklistDownloadStatus$default(App2.getDatabase().getDownloadTrackRepository(), null, 1, null);
        int scheduled = status.getScheduledCount();
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        NotificationCompat.Builder builder = createInfo(nm);
        builder.setSmallIcon(R.drawable.ic_notification_16).setContentText(App2.getApp().getResources().getQuantityString(R.plurals.download_delayed_till_wifi, scheduled, Integer.valueOf(scheduled))).setContentTitle(App2.getApp().getString(R.string.downloading_postponed));
        Intent intent = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId()).setAction("action_download_ignore_network");
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(app(), DownloadTr…_DOWNLOAD_IGNORE_NETWORK)");
        // Both one-shot broadcasts share request code 2200 but differ in action, so each button
        // fires its own intent once.
        PendingIntent downloadAnyway = PendingIntent.getBroadcast(App2.getApp(), 2200, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_download, App2.getApp().getString(R.string.download_now), downloadAnyway);
        Intent intent2 = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("action_cancel_delayed_download").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
        Intrinsics.checkNotNullExpressionValue(intent2, "Intent(app(), DownloadTr…rofile().person.serverId)");
        PendingIntent cancelIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent3 = new Intent(App2.getApp(), MainActivity.class);
        intent3.setAction("com.uma.musicvl.DOWNLOADS");
        PendingIntent activityIntent = PendingIntent.getActivity(App2.getApp(), 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_clear, App2.getApp().getString(R.string.cancel_), cancelIntent).setContentIntent(activityIntent).setOngoing(true).setShowWhen(false).setOnlyAlertOnce(true);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.notification = build;
        nm.notify(101, build);
    }

    /**
     * Stops the loop and removes 101; for storage-access or not-enough-space results it then posts
     * a dismissible error notice on 101, and for any other result nothing is left shown.
     */
    public final void showErrorNotification(DownloadService.Result error, boolean canSwitchToPrimary) {
        PendingIntent errorsReset;
        Intrinsics.checkNotNullParameter(error, "error");
        Logger2.reset();
        synchronized (this) {
            ScheduledFuture<?> scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(false);
            }
            this.scheduledFuture = null;
        }
        NotificationManagerCompat nm = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(nm, "from(app())");
        NotificationCompat.Builder builder = createInfo(nm);
        // Cancelled before the switch, so even results that post nothing clear the progress
        // notice.
        nm.cancel(101);
        String title = "";
        switch (error) {
            case ERROR_STORAGE_ACCESS:
                String string2 = App2.getApp().getString(R.string.download_error_no_sd_title);
                Intrinsics.checkNotNullExpressionValue(string2, "app().getString(R.string…wnload_error_no_sd_title)");
                title = string2;
                break;
            case NOT_ENOUGH_SPACE:
                String string = App2.getApp().getString(R.string.download_error_not_enough_space_title);
                Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…r_not_enough_space_title)");
                title = string;
                break;
            default:
                return;
        }
        String errorMessage = "";
        // When switching to primary is possible, the action broadcasts
        // switch_to_primary_and_repeate to the receiver; otherwise it opens MainActivity with the
        // settings action.
        if (canSwitchToPrimary) {
            String string3 = App2.getApp().getString(R.string.download_error_message_switch_to_primary);
            Intrinsics.checkNotNullExpressionValue(string3, "app().getString(R.string…essage_switch_to_primary)");
            errorMessage = string3;
            Intent intent = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("switch_to_primary_and_repeate").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(app(), DownloadTr…rofile().person.serverId)");
            errorsReset = PendingIntent.getBroadcast(App2.getApp(), 2200, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_repeat, App2.getApp().getString(R.string.repeat), errorsReset);
        } else {
            String string4 = App2.getApp().getString(R.string.download_error_message_settings);
            Intrinsics.checkNotNullExpressionValue(string4, "app().getString(R.string…d_error_message_settings)");
            errorMessage = string4;
            Intent intent2 = new Intent(App2.getApp(), MainActivity.class).setAction("com.uma.musicvl.SETTINGS");
            Intrinsics.checkNotNullExpressionValue(intent2, "Intent(app(), MainActivi…Activity.SETTINGS_ACTION)");
            // An activity PendingIntent is a different kind from the broadcasts, so reusing
            // request code 2200 does not clash with them.
            errorsReset = PendingIntent.getActivity(App2.getApp(), 2200, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_settings, App2.getApp().getString(R.string.settings), errorsReset);
        }
        Intent intent3 = new Intent(App2.getApp(), DownloadTracksCommandsReceiver.class).setAction("clear_errors").putExtra("profile_id", App2.getProfileVersion().getPerson().getServerId());
        Intrinsics.checkNotNullExpressionValue(intent3, "Intent(app(), DownloadTr…rofile().person.serverId)");
        PendingIntent clearIntent = PendingIntent.getBroadcast(App2.getApp(), 2200, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(clearIntent);
        builder.setAutoCancel(true);
        // Title and message are joined with an HTML line break, e.g. "Title.<br>Message", and
        // shown in full through the big-text style.
        Spanned text = HtmlCompat.fromHtml(title + ".<br>" + errorMessage, 0);
        Intrinsics.checkNotNullExpressionValue(text, "fromHtml(\"$title.<br>$me…at.FROM_HTML_MODE_LEGACY)");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(text);
        Intrinsics.checkNotNullExpressionValue(bigTextStyle, "BigTextStyle().bigText(text)");
        builder.setStyle(bigTextStyle);
        Intent intent4 = new Intent(App2.getApp(), MainActivity.class);
        intent4.setAction("com.uma.musicvl.DOWNLOADS");
        PendingIntent activityIntent = PendingIntent.getActivity(App2.getApp(), 0, intent4, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(App2.getApp().getString(R.string.download_progress_notification_title)).setSmallIcon(R.drawable.ic_notification_16).setContentIntent(activityIntent).setShowWhen(false).setOnlyAlertOnce(true).setWhen(0);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        this.notification = build;
        // It takes ID 101, replacing any notice there, and auto-cancels on tap.
        nm.notify(101, build);
    }
}
