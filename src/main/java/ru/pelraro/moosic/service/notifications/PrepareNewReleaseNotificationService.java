/*
 * Turns a new-release push payload into a shown notification with the album's cover. The nested
 * scheduler's enqueue packs the uuid, title, text and album server id into WorkManager input data
 * and queues this worker under one unique name that waits for a network connection. When the
 * worker runs, doWork reads the same keys back and hands them to loadNewRelease on the shared
 * scheduler. That method loads the album, finds its cover photo, decodes a bitmap and passes
 * everything to ReleaseNotifications. The keys written by enqueue and read by doWork must stay
 * identical.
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

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.service.BodyIsNullException;

import unnamed.ApiException3;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.DataSourceException2;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.ReleaseNotifications;

public final class PrepareNewReleaseNotificationService
        extends Worker {
    /**
     * The only scheduler instance, since its constructor is private; callers enqueue through it
     * and doWork loads through it.
     */
    public static final NewReleaseNotificationScheduler companion = new NewReleaseNotificationScheduler();

    public PrepareNewReleaseNotificationService(Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger2.logWarning("FCM", "Preparing data for notification with new release...");
        // Title and text may be null here, and loadNewRelease then falls back to default strings;
        // only the album id is required.
        String notificationUuid = super.getInputData().getString("notification_uuid");
        String notificationTitle = super.getInputData().getString("notification_title");
        String notificationText = super.getInputData().getString("notification_text");
        String albumServerId = super.getInputData().getString("album_id");
        if (albumServerId == null) {
            return ListenableWorker.Result.failure();
        }
        try {
            companion.loadNewRelease(notificationUuid, notificationTitle, notificationText, albumServerId);
        } catch (IOException e) {
            // I/O errors, including any IOException subclass thrown by loadNewRelease, end the
            // work as failed without a crash report.
            return ListenableWorker.Result.failure();
        } catch (Exception exception) {
            // Every other exception is reported with the album server id and message; failure is
            // final, so WorkManager does not run this request again.
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading new release " + "(albumServerId = " + albumServerId + "). " + "Exception: " + exception.getMessage()));
            return ListenableWorker.Result.failure();
        }
        // Also reached when loadNewRelease returns early after a missing album, photo or bitmap,
        // so those cases count as success and are not retried.
        return ListenableWorker.Result.success();
    }

    public static final class NewReleaseNotificationScheduler {
        private NewReleaseNotificationScheduler() {
        }

        /**
         * A null title or text is stored as-is and later replaced by defaults; a null album id
         * makes doWork fail the work.
         */
        public final void enqueue(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String albumServerId) {

            Logger2.logWarning("FCM", "Scheduling work for notification with new release...");

            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            Data inputData = new Data.Builder().putString("notification_uuid", notificationUuid).putString("notification_title", notificationTitle).putString("notification_text", notificationText).putString("album_id", albumServerId).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(PrepareNewReleaseNotificationService.class).setConstraints(constraints).setInputData(inputData).build();
            // build() already yields a OneTimeWorkRequest, so this cast always succeeds.
            OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;

            // REPLACE cancels any queued or running request under this name, so only the most
            // recently enqueued release is kept.
            WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("prepare_new_release_notification", ExistingWorkPolicy.REPLACE, request);
        }

        /**
         * Blocking call for the worker thread; network and data-source errors propagate to doWork,
         * while a missing album or photo is reported here and ends with a normal return.
         */
        public final void loadNewRelease(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String albumServerId)
                throws IOException,
                BodyIsNullException,
                DataSourceException2,
                ApiException3 {

            MusicDatabase database = App2.getDatabase();

            // Only the server id arrives in the input data, so the id object is built from it
            // alone.
            AlbumIdImpl albumId = new AlbumIdImpl(0L, albumServerId, 1, null);

            // Fetch the album from the server into the local database before reading it
            App2.getDataManager().getAppServices().getAlbumRepository().loadAlbumMeta(database, albumId);

            Album album = database.getAlbumRepository().findByServerId(albumServerId);
            if (album == null) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading new release " + "from DB (albumServerId = " + albumServerId + ")."));
                return;
            }

            Photo photo = database.getPhotoDao().getById(album.getCoverId());
            if (photo == null) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading new release photo " + "(albumServerId = " + albumServerId + ")."));
                return;
            }

            int coverSize = App2.getLayoutDimensions().getNotificationImageSize();
            Bitmap albumCoverBitmap = App2.getPhotoCache().loadBitmap(App2.getApp(), photo, coverSize, coverSize, null);

            // Push-provided title and text win; otherwise localized defaults are used, with the
            // album name formatted into the default text only.
            String title = notificationTitle != null ? notificationTitle : App2.getApp().getString(R.string.notification_default_new_music_title);

            String text = notificationText != null ? notificationText : App2.getApp().getString(R.string.notification_default_new_music_text, album.getName());

            // A null bitmap means no notification is shown and nothing is reported.
            if (albumCoverBitmap != null) {
                ReleaseNotifications.instance.showNotification(notificationUuid, title, text, album.get_id(), albumServerId, albumCoverBitmap);
            }
        }
    }
}
