/*
 * Turns an artist-recommendation push payload into a notification showing the artist's avatar.
 * enqueue stores the uuid, title, text and artist server id as WorkManager input and queues this
 * worker under a unique name with a connected-network constraint. doWork reads the same keys and
 * calls loadRecommendedArtist through the shared scheduler instance. That method fetches the
 * artist, reads its avatar photo from the local database, loads and squares a bitmap, and passes
 * it to RecommendationNotifications as an ARTIST entity.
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
import java.util.Objects;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistIdImpl;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;

import unnamed.ApiException3;
import unnamed.App2;
import unnamed.BitmapUtils;
import unnamed.CrashReporter;
import unnamed.DataSourceException2;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.RecommendationNotifications;

public final class PrepareRecommendedArtistNotificationService
        extends Worker {
    /**
     * The only scheduler instance, as its constructor is private; shared by callers that enqueue
     * and by doWork.
     */
    public static final RecommendedArtistNotificationScheduler companion = new RecommendedArtistNotificationScheduler();

    public PrepareRecommendedArtistNotificationService(Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger2.logWarning("FCM", "Preparing data for notification with recommendation of artist...");
        String notificationUuid = super.getInputData().getString("notification_uuid");
        String notificationTitle = super.getInputData().getString("notification_title");
        String notificationText = super.getInputData().getString("notification_text");
        // The artist id is the one required key; a missing title or text is filled with defaults
        // later.
        String artistServerId = super.getInputData().getString("artist_id");
        if (artistServerId == null) {
            return ListenableWorker.Result.failure();
        }
        try {
            companion.loadRecommendedArtist(notificationUuid, notificationTitle, notificationText, artistServerId);
        } catch (IOException e) {
            // I/O failures, including IOException subclasses, end the work as failed without a
            // crash report or retry.
            return ListenableWorker.Result.failure();
        } catch (Exception exception) {
            // Everything else, including the NullPointerException thrown for a null fetched
            // artist, is reported with the artist server id, and the work fails for good.
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading recommended artist " + "(artistServerId = " + artistServerId + "). " + "Exception: " + exception.getMessage()));
            return ListenableWorker.Result.failure();
        }
        // Also reached when the avatar photo or bitmap is missing, since loadRecommendedArtist
        // just returns in those cases.
        return ListenableWorker.Result.success();
    }

    public static final class RecommendedArtistNotificationScheduler {
        private RecommendedArtistNotificationScheduler() {
        }

        public final void enqueue(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String artistServerId) {

            Logger2.logWarning("FCM", "Scheduling work for notification with recommendation of artist...");

            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            Data inputData = new Data.Builder().putString("notification_uuid", notificationUuid).putString("notification_title", notificationTitle).putString("notification_text", notificationText).putString("artist_id", artistServerId).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(PrepareRecommendedArtistNotificationService.class).setConstraints(constraints).setInputData(inputData).build();
            OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;

            // REPLACE drops any earlier request still queued or running under this name, so only
            // the latest artist push is kept.
            WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("prepare_recommended_artist_notification", ExistingWorkPolicy.REPLACE, request);
        }

        /**
         * Blocking call for the worker thread; fetch errors propagate to doWork, and it returns
         * normally after showing the notification or after a missing photo or bitmap.
         */
        public final void loadRecommendedArtist(String notificationUuid,
                String notificationTitle,
                String notificationText,
                String artistServerId)
                throws IOException,
                BodyIsNullException,
                DataSourceException2,
                ApiException3 {

            MusicDatabase database = App2.getDatabase();

            ArtistIdImpl artistId = new ArtistIdImpl(0L, artistServerId, 1, null);
            // fetchArtist receives the database, and the avatar photo is then read from that same
            // database by the artist's avatar id.
            Artist artist = App2.getDataManager().getAppServices().getArtistManager().fetchArtist(artistId, database);
            // A null artist throws NullPointerException here, which doWork records as a crash.
            Objects.requireNonNull(artist);

            Photo photo = database.getPhotoDao().getById(artist.getAvatarId());
            if (photo == null) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while loading recommended artist photo " + "(artistServerId = " + artistServerId + ")."));
                return;
            }

            int coverSize = App2.getLayoutDimensions().getNotificationImageSize();
            Bitmap artistCoverBitmap = App2.getPhotoCache().loadBitmap(App2.getApp(), photo, coverSize, coverSize, null);

            // The default title is formatted with the artist name; the default text takes no
            // arguments.
            String title = notificationTitle != null ? notificationTitle : App2.getApp().getString(R.string.notification_default_artist_recommendation_title, artist.getName());

            String text = notificationText != null ? notificationText : App2.getApp().getString(R.string.notification_default_artist_recommendation_text);

            if (artistCoverBitmap != null) {
                // The avatar goes through toSquareBitmap first, and that converted bitmap, not the
                // loaded one, is what the notification shows.
                Bitmap roundedArtistCoverBitmap = BitmapUtils.toSquareBitmap(App2.getApp(), artistCoverBitmap);
                RecommendationNotifications.instance.showEntityNotification(notificationUuid, "recommend_artist", title, text, Tracklist.Type.ARTIST, artist.get_id(), artistServerId, roundedArtistCoverBitmap);
            }
        }
    }
}
