/*
 * Keeps share artwork for celebrity playlists in the local database and the photo cache. Each
 * public method queues a BackgroundTask on the medium-priority executor and returns at once. The
 * task's execute does the work, and its onFinished fires the sync event with the playlist id. The
 * two API loaders look up the local playlist, need its server id, call the music API
 * synchronously, and demand HTTP 200 and a body. Inside one database transaction they then find or
 * create the playlist's PlaylistShareData, merge the returned photo, store its id and save.
 * downloadShareImage makes no API call; it only fetches the image file already recorded for the
 * playlist.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.io.File;
import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonCelebrityShareBannerResponse;
import ru.pelraro.moosic.api.model.GsonCelebrityShareImageResponse;
import ru.pelraro.moosic.model.entities.CelebrityPlaylistView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistShareData;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class PlaylistShareSyncer {
    /**
     * Event bound to this syncer as its sender; notifyHandler passes the playlist id to a
     * listener's onSynced.
     */
    private final SenderBoundHandler<PlaylistSyncListener, PlaylistShareSyncer, PlaylistId> playlistSyncEvent =
        new SenderBoundHandler<PlaylistSyncListener, PlaylistShareSyncer, PlaylistId>(this) {
            @Override
            protected void notifyHandler(PlaylistSyncListener handler, PlaylistShareSyncer sender, PlaylistId args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onSynced(args);
            }
        };

    /**
     * Listeners subscribe through this event; all three public methods fire it from their task's
     * onFinished.
     */
    public final SenderBoundHandler<PlaylistSyncListener, PlaylistShareSyncer, PlaylistId> getSyncEvent() {
        return this.playlistSyncEvent;
    }

    /**
     * Fetches the share image metadata from the API and stores it; runs asynchronously.
     */
    public final void syncShareImage(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncShareImage") {

            @Override
            protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                // The anonymous task cannot call the private loader directly, so it goes through
                // the static runShareImageSync bridge.
                PlaylistShareSyncer.runShareImageSync(PlaylistShareSyncer.this, appData, playlistId);
            }

            @Override
            protected void onFinished() {
                getSyncEvent().invoke(playlistId);
            }
        });
    }

    /**
     * Same flow as syncShareImage, but fetches the banner and its text, sized to the promo area.
     */
    public final void syncShareBanner(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncBannerImage") {

            @Override
            protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                PlaylistShareSyncer.runShareBannerSync(PlaylistShareSyncer.this, appData, playlistId);
            }

            @Override
            protected void onFinished() {
                getSyncEvent().invoke(playlistId);
            }
        });
    }

    /**
     * Ensures the share image file is present in the photo cache, using only data already in the
     * database.
     */
    public final void downloadShareImage(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncShareImage") {
            @Override
            protected void execute(MusicDatabase appData) throws IOException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                CelebrityPlaylistView playlistView = appData.getPlaylistDao().getCelebrityView(playlistId);
                // Quiet returns: no celebrity view or no image URL means there is nothing to
                // download.
                if (playlistView == null) {
                    return;
                }
                String shareImageUrl = playlistView.getShareImage().getUrl();
                if (shareImageUrl == null) {
                    return;
                }
                File shareImage = App2.getPhotoCache().getPhotoFile(playlistView.getShareImage());
                // An existing cache file means the image was already downloaded, so the network is
                // skipped.
                if (shareImage.exists()) {
                    return;
                }
                // prepare() runs synchronously on this background thread against the photo cache;
                // no view is attached.
                new ImageLoader<Void>(App2.getPhotoCache(), null, playlistView.getShareImage(), 0, 0, null, null, null).prepare();
            }

            @Override
            protected void onFinished() {
                getSyncEvent().invoke(playlistId);
            }
        });
    }

    private void loadShareBanner(MusicDatabase appData, PlaylistId playlistId) throws IOException, BodyIsNullException, ApiException3 {
        Playlist playlist = appData.getPlaylistDao().getByEntity(playlistId);
        // If the playlist is missing locally or has no server id yet, there is nothing to request,
        // and the method returns without error.
        if (playlist == null) {
            return;
        }
        String playlistServerId = playlist.getServerId();
        if (playlistServerId == null) {
            return;
        }
        // The requested size comes from the promo dimensions and is clamped to at least 0; a width
        // of -5 is sent as 0. execute() blocks this worker thread until the response arrives.
        Response<GsonCelebrityShareBannerResponse> response = App2.getMusicApi().getCelebrityShareBanner(playlistServerId,
                RangesKt.coerceAtLeast(App2.getLayoutDimensions().getPromoSize().getWidth(), 0),
                RangesKt.coerceAtLeast(App2.getLayoutDimensions().getPromoSize().getHeight(), 0))
                .execute();
        // Any status other than 200, including other 2xx codes, throws ApiException3 carrying the
        // response, so the stored data stays untouched.
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonCelebrityShareBannerResponse shareBanner = response.body();
        // A 200 response without a body is treated as an error rather than clearing the share
        // data.
        if (shareBanner == null) {
            throw new BodyIsNullException();
        }
        // The lookup, the creation of a missing row, the photo merge and the save all run in one
        // transaction, which is committed only if every step succeeds.
        MusicDatabase.Transaction transaction = appData.beginTransaction();
        try {
            PlaylistShareData shareData = appData.getPlaylistShareDataStore().findByPlaylist(playlist);
            // The first sync for a playlist has no row yet, so an empty one is created and filled
            // below.
            if (shareData == null) {
                shareData = appData.getPlaylistShareDataStore().createEmpty();
            }
            // mergePhoto stores the banner photo, and the id of the entity it returns is kept as
            // the share banner id.
            shareData.setShareBannerId(ContentMerger.instance.mergePhoto(appData, shareBanner.getData()
                    .getCelebrityPlaylistBanner()).get_id());
            shareData.setShareText(shareBanner.getData().getCelebrityPlaylistBanner().getText());
            shareData.setPlaylistId(playlist.get_id());
            appData.getPlaylistShareDataStore().save(shareData);
            transaction.commit();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(transaction, e);
            }
        }
        // Reached only on success; closes the committed transaction.
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Same flow as loadShareBanner, but with no size parameters, and it stores only the share
     * image id, without text.
     */
    private void loadShareImage(MusicDatabase appData, PlaylistId playlistId) throws IOException, BodyIsNullException, ApiException3 {
        Playlist playlist = appData.getPlaylistDao().getByEntity(playlistId);
        if (playlist == null) {
            return;
        }
        String playlistServerId = playlist.getServerId();
        if (playlistServerId == null) {
            return;
        }
        Response<GsonCelebrityShareImageResponse> response = App2.getMusicApi().getCelebrityShareImage(playlistServerId).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonCelebrityShareImageResponse shareImage = response.body();
        if (shareImage == null) {
            throw new BodyIsNullException();
        }

        MusicDatabase.Transaction transaction = appData.beginTransaction();
        try {
            PlaylistShareData shareData = appData.getPlaylistShareDataStore().findByPlaylist(playlist);
            if (shareData == null) {
                shareData = appData.getPlaylistShareDataStore().createEmpty();
            }
            shareData.setShareImageId(ContentMerger.instance.mergePhoto(appData,
                    shareImage.getData().getCelebrityPlaylistShareImage()).get_id());
            shareData.setPlaylistId(playlist.get_id());
            appData.getPlaylistShareDataStore().save(shareData);
            transaction.commit();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(transaction, e);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Static bridges that take the instance explicitly, letting the anonymous tasks reach the
     * private loaders.
     */
    public static final void runShareBannerSync(PlaylistShareSyncer $this, MusicDatabase app, PlaylistId playlistId) throws IOException, BodyIsNullException, ApiException3 {
        $this.loadShareBanner(app, playlistId);
    }

    public static final void runShareImageSync(PlaylistShareSyncer $this, MusicDatabase app, PlaylistId playlistId) throws IOException, BodyIsNullException, ApiException3 {
        $this.loadShareImage(app, playlistId);
    }

    /**
     * Called with the id of the playlist whose share task finished.
     */
    public interface PlaylistSyncListener {
        void onSynced(PlaylistId playlistId);
    }
}
