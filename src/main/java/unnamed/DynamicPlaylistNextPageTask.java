/*
 * Background task that fetches one page of a dynamic playlist's tracks, with paging state kept in
 * a shared PagedRequest. It links the page's tracks to the playlist inside a database transaction
 * and then moves the request's offset forward. On the first page it sets the first-batch flag, and
 * on the final page it marks the tracklist ready. After each successful page it fires the loader's
 * update and loaded notifiers. DynamicPlaylistTracksLoader.requestLoad creates it with a page size
 * of 100 and queues it on the medium-priority executor.
 */
package unnamed;

import kotlin.io.CloseableKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.ui.main.home.HomeScreenDataSource;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class DynamicPlaylistNextPageTask extends BackgroundTask {
    DynamicPlaylistNextPageTask(
            DynamicPlaylist playlist,
            PagedRequest<DynamicPlaylist> params,
            int pageSize,

            DynamicPlaylistTracksLoader loader) {
        super("dynamic-playlist-page-next");

        this.playlist = playlist;
        this.params = params;
        this.pageSize = pageSize;

        this.loader = loader;
    }

    final DynamicPlaylist playlist;
    final PagedRequest<DynamicPlaylist> params;
    final int pageSize;

    final DynamicPlaylistTracksLoader loader;

    /**
     * Posted to the main handler so the home screen invalidates this playlist on the UI thread.
     */
    private static final void notifyPlaylistUpdated(DynamicPlaylist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "$playlist");
        HomeScreenDataSource.Companion.invalidatePlaylist(playlist);
    }

    /**
     * Throws on any failure, so the flags and notifiers below run only when a page is linked and
     * committed.
     */
    @Override
    protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");

        MusicApi api = App2.getMusicApi();
        String serverId = this.playlist.getServerId();
        // A playlist without a server id fails here with an exception before any request is sent.
        Intrinsics.checkNotNull(serverId);

        // The offset is sent as text, together with the cursor from params; the page size comes
        // from requestLoad.
        Response<GsonTracksResponse> response = api.getDynamicPlaylistTracks(serverId, String.valueOf(params.getOffset()), params.getNextCursor(), pageSize).execute();

        if (response.code() != 200) {
            // Any status other than 200 resets params and fails the task. This includes 202 and
            // 404, which loadTracks handles itself.
            params.reset();

            throw new ApiException3(response);
        }

        GsonTracksResponse body = response.body();

        if (body != null) {
            PagedRequest<DynamicPlaylist> request = this.params;
            GsonPaginationInfo extra = body.extra;
            Intrinsics.checkNotNullExpressionValue(extra, "body.extra");
            // Pagination from the response is applied before linking, so the start position read
            // from params below already reflects this response.
            request.applyPagination(extra);
            DynamicPlaylist thisPlaylist = this.playlist;
            PagedRequest<DynamicPlaylist> loadRequest = params;
            MusicDatabase.Transaction tx = appData.beginTransaction();

            try {
                GsonTrack[] ttrack = body.getData().getTracks();
                // A null offset in the response marks this page as the last one for
                // linkTracksRange.
                boolean isLastPage = body.extra.getOffset() == null;
                int loaded = loadRequest.getOffset();
                ContentMerger.instance.linkTracksRange(appData.getDynamicPlaylistTrackLinkTable(), thisPlaylist, ttrack, loaded, isLastPage);
                tx.commit();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // On failure the transaction is closed with the error attached and the error is
                // rethrown, so nothing below runs.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(tx, e);
                }
            }

            // Success path: the committed transaction is closed here.
            CloseableKt.closeFinally(tx, null);
            PagedRequest<DynamicPlaylist> pagedRequest = this.params;
            GsonTrack[] tracks = body.getData().getTracks();
            // The offset advances by this page's track count, or by 0 when the array is null. For
            // example, offset 100 plus a full page of 100 gives 200.
            pagedRequest.advanceOffset(tracks != null ? tracks.length : 0);
            EnumFlags<DynamicPlaylist.Flags> flags = playlist.getFlags();
            DynamicPlaylist.Flags flag = DynamicPlaylist.Flags.TRACKLIST_FIRST_BATCH_READY;

            // The flag is stored and a TRACKS update is sent only when assignFlag returns false.
            if (!flags.assignFlag(flag, true)) {
                appData.getDynamicPlaylistDao().setFlag(this.playlist, flag, true);
                loader.getUpdateNotifier().invoke(this.playlist, Tracklist.UpdateReason.TRACKS.INSTANCE);
            }

            // No next cursor means the tracklist is complete: it is marked ready and not outdated,
            // and the home screen is invalidated.
            if (body.extra.getNext() == null) {
                DynamicPlaylist obj = playlist;

                appData.getDynamicPlaylistDao().setFlag(obj, DynamicPlaylist.Flags.TRACKLIST_READY, true);
                appData.getDynamicPlaylistDao().setFlag(obj, DynamicPlaylist.Flags.TRACKLIST_OUTDATED, false);
                PriorityExecutors.mainHandler.post(
                        () -> notifyPlaylistUpdated(playlist)
                );

                loader.getUpdateNotifier().invoke(playlist, Tracklist.UpdateReason.TRACKS.INSTANCE);
            }

            // Fires for every committed page, passing the advanced paging state to each
            // PlaylistLoadHandler.
            loader.getLoadedNotifier().invoke(params);
        } else {
            // A 200 reply with no body is treated as a failure.
            throw new BodyIsNullException();
        }
    }

    @Override
    protected void onFinished() {

    }
}
