/*
 * Turns an editorial-playlist recommendation push into a notification with the playlist's cover.
 * enqueue serializes the uuid, optional title and text, and playlist server id into WorkManager
 * input and queues this worker under a unique name that waits for network. doWork reads the same
 * keys and calls loadRecommendedPlaylist on the shared scheduler. That method fetches the
 * playlist, reads its cover photo from the local database, loads a bitmap and hands it to
 * RecommendationNotifications as a PLAYLIST entity.
 */
package ru.pelraro.moosic.service.notifications;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.uma.musicvl.R;

import java.io.IOException;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistIdImpl;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;

import unnamed.ApiException3;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.DataSourceException2;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.RecommendationNotifications;

public final class PrepareRecommendedPlaylistNotificationService
        extends Worker {
    /**
     * The only scheduler instance its private constructor allows; used both to enqueue and, from
     * doWork, to load.
     */
    public static final RecommendedPlaylistNotificationScheduler companion = new RecommendedPlaylistNotificationScheduler();

    public PrepareRecommendedPlaylistNotificationService(Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger2.logWarning("FCM", "Preparing data for notification with recommendation of editorial playlist...");
        String notificationUuid = super.getInputData().getString("notification_uuid");
        String notificationTitle = super.getInputData().getString("notification_title");
        String notificationText = super.getInputData().getString("notification_text");
        // Without a playlist id nothing can be fetched, so the work fails at once; title and text
        // may be null.
        String playlistServerId = super.getInputData().getString("playlist_id");
        if (playlistServerId == null) {
            return ListenableWorker.Result.failure();
        }
        try {
            companion.loadRecommendedPlaylist(notificationUuid, notificationTitle, notificationText, playlistServerId);
        } catch (IOException e) {
            // IOException and its subclasses fail the work without a crash report.
            return ListenableWorker.Result.failure();
        } catch (Exception exception) {
            // Other exceptions are recorded with the playlist server id and exception message;
            // failure is final and WorkManager does not rerun it.
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading recommended editorial playlist " + "(playlistServerId = " + playlistServerId + "). " + "Exception: " + exception.getMessage()));
            return ListenableWorker.Result.failure();
        }
        // Success is also returned when the cover photo is missing or its bitmap fails to load,
        // because those paths return normally.
        return ListenableWorker.Result.success();
    }

    public static final class RecommendedPlaylistNotificationScheduler {
        private RecommendedPlaylistNotificationScheduler() {
        }

        /**
         * The data keys written here must match the ones doWork reads; a null title or text is
         * stored and later replaced by defaults.
         */
        public final void enqueue(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String playlistServerId) {

            Logger2.logWarning("FCM", "Scheduling work for notification with recommendation of editorial playlist...");

            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            Data inputData = new Data.Builder().putString("notification_uuid", notificationUuid).putString("notification_title", notificationTitle).putString("notification_text", notificationText).putString("playlist_id", playlistServerId).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(PrepareRecommendedPlaylistNotificationService.class).setConstraints(constraints).setInputData(inputData).build();
            OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;

            // With REPLACE, enqueuing again cancels any queued or running playlist request under
            // this name, keeping only the newest.
            WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("prepare_recommended_playlist_notification", ExistingWorkPolicy.REPLACE, request);
        }

        /**
         * Blocking; throws fetch and network errors to doWork and handles a missing cover photo by
         * reporting it and returning.
         */
        public final void loadRecommendedPlaylist(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String playlistServerId)
                throws IOException,
                BodyIsNullException,
                DataSourceException2,
                ApiException3 {

            MusicDatabase database = App2.getDatabase();

            // Built from the server id alone, since only that id comes in from the input data.
            PlaylistIdImpl playlistId = new PlaylistIdImpl(0L, playlistServerId, 1, null);
            // fetchPlaylist returns a wrapper whose getPlaylist supplies the entity; if that is
            // null, getCoverId below throws and doWork records the crash.
            Playlist playlist = App2.getDataManager().getAppServices().getPlaylistRepository().fetchPlaylist(database, playlistId).getPlaylist();

            Photo photo = database.getPhotoDao().getById(playlist.getCoverId());
            if (photo == null) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading recommended editorial playlist photo " + "(playlistServerId = " + playlistServerId + ")."));
                return;
            }

            int coverSize = App2.getLayoutDimensions().getNotificationImageSize();
            Bitmap playlistCoverBitmap = App2.getPhotoCache().loadBitmap(App2.getApp(), photo, coverSize, coverSize, null);

            // The default title is formatted with the playlist name; the default text takes no
            // arguments.
            String title = notificationTitle != null ? notificationTitle : App2.getApp().getString(R.string.notification_default_playlist_recommendation_title, playlist.getName());

            String text = notificationText != null ? notificationText : App2.getApp().getString(R.string.notification_default_playlist_recommendation_text);

            // Without a bitmap no notification is shown; the loaded cover is passed unchanged,
            // with no squaring step.
            if (playlistCoverBitmap != null) {
                RecommendationNotifications.instance.showEntityNotification(notificationUuid, "recommend_editor_playlist", title, text, Tracklist.Type.PLAYLIST, playlist.get_id(), playlistServerId, playlistCoverBitmap);
            }
        }
    }
}
