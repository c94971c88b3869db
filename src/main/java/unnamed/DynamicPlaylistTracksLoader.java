/*
 * Loads a dynamic playlist's tracks from the server into the local database. requestLoad queues
 * one page as a DynamicPlaylistNextPageTask. loadTracks instead pages synchronously on the calling
 * thread, handling the 202 and 404 replies itself. onTracklistChanged queues a
 * DynamicPlaylistTracksTask, which calls back into loadTracks through loadTracksWithDefaults. Two
 * notifiers are shared with those tasks: updateNotifier reports tracklist changes, and
 * loadedNotifier reports finished pages.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ru.pelraro.moosic.api.model.GsonPaginatedResponse;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class DynamicPlaylistTracksLoader extends TracklistNotifier<DynamicPlaylistId> {

    /**
     * Fired with the TRACKS reason whenever linked tracks or the readiness flags of a playlist
     * change, both here and from the two tasks.
     */
    private final EventListenerBase<TracklistUpdateHandler, DynamicPlaylistId, Tracklist.UpdateReason> updateNotifier =
            new TracklistUpdateNotifier();

    public final EventListenerBase<TracklistUpdateHandler, DynamicPlaylistId, Tracklist.UpdateReason> getUpdateNotifier() {
        return updateNotifier;
    }

    /**
     * Returns immediately. The playlist is the request's entity id, and each queued page asks for
     * 100 tracks.
     */
    public final void requestLoad(PagedRequest<DynamicPlaylist> paging) {
        Intrinsics.checkNotNullParameter(paging, "params");

        DynamicPlaylist playlist = paging.getEntityId();
        DynamicPlaylistNextPageTask nextPageTask = new DynamicPlaylistNextPageTask(playlist, paging, 100, this);
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(nextPageTask);
    }

    /**
     * Bound to this loader as sender; it hands the updated PagedRequest to each
     * PlaylistLoadHandler.
     */
    private final SenderBoundHandler<PlaylistLoadHandler, DynamicPlaylistTracksLoader, PagedRequest<DynamicPlaylist>> loadedNotifier =
            new SenderBoundHandler<PlaylistLoadHandler, DynamicPlaylistTracksLoader, PagedRequest<DynamicPlaylist>>(this) {
                @Override
                protected void notifyHandler(PlaylistLoadHandler handler, DynamicPlaylistTracksLoader sender,
                                             PagedRequest<DynamicPlaylist> args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");

                    handler.onPlaylistLoaded(args);
                }
            };

    public final SenderBoundHandler<PlaylistLoadHandler, DynamicPlaylistTracksLoader, PagedRequest<DynamicPlaylist>> getLoadedNotifier() {
        return loadedNotifier;
    }

    public interface PlaylistLoadHandler {
        void onPlaylistLoaded(PagedRequest<DynamicPlaylist> paging);
    }

    /**
     * When bit 4 of assigned is set, maxTracks becomes 0, meaning a full load; args is ignored.
     * DynamicPlaylistTracksTask passes 0 and 4, so it always loads every page.
     */
    public static void loadTracksWithDefaults(DynamicPlaylistTracksLoader loader, MusicDatabase appData,
                                              DynamicPlaylist playlist, int maxTracks, int assigned, Object args)
            throws IOException, BodyIsNullException, ApiException3 {
        if ((assigned & 4) != 0) {
            maxTracks = 0;
        }

        loader.loadTracks(appData, playlist, maxTracks);
    }

    /**
     * Blocking. It can throw an IO error, a missing-body error or ApiException3 for unexpected
     * status codes.
     */
    public final void loadTracks(MusicDatabase appData, DynamicPlaylist playlist, int maxTracks)
            throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(playlist, "playlist");

        // With maxTracks 0 the first page asks for 20 tracks; otherwise it asks for exactly
        // maxTracks.
        var pageSize = maxTracks == 0 ? 20 : maxTracks;
        // An empty response acts as the "previous page", so the first request takes its offset and
        // after values from this object's extra.
        GsonPaginatedResponse body = new GsonTracksResponse();
        // Running count of linked tracks, used as the start position for the next linkTracksRange
        // call.
        var trackCount = 0;
        GsonTracksResponse tracks;

        // Pages are fetched until the last one; with a given track count only the first page is fetched
        pages:
        while (true) {
            MusicApi api = App2.getMusicApi();
            String serverId = playlist.getServerId();
            Intrinsics.checkNotNull(serverId);

            // Offset and after come from the previous page's extra, so each request continues
            // where the last one stopped.
            Response<GsonTracksResponse> response = api.getDynamicPlaylistTracks(serverId, body.extra.getOffset(), body.extra.getAfter(), pageSize).execute();
            switch (response.code()) {
                case 200:
                    tracks = response.body();
                    if (tracks != null) {
                        MusicDatabase.Transaction tx = appData.beginTransaction();
                        try {
                            GsonTrack[] ttrack = tracks.getData().getTracks();
                            // A null offset in the response tells linkTracksRange this is the last
                            // page.
                            boolean isLastPage = tracks.extra.getOffset() == null;
                            ContentMerger.instance.linkTracksRange(appData.getDynamicPlaylistTrackLinkTable(), playlist, ttrack, trackCount, isLastPage);
                            tx.commit();
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(tx, e);
                            }
                        }

                        CloseableKt.closeFinally(tx, null);
                        EnumFlags<DynamicPlaylist.Flags> flags = playlist.getFlags();
                        DynamicPlaylist.Flags flag = DynamicPlaylist.Flags.TRACKLIST_FIRST_BATCH_READY;

                        // The flag is stored and a TRACKS update is sent only when assignFlag
                        // returns false.
                        if (!flags.assignFlag(flag, true)) {
                            appData.getDynamicPlaylistDao().setFlag(playlist, flag, true);
                            updateNotifier.invoke(playlist, Tracklist.UpdateReason.TRACKS.INSTANCE);
                        }

                        // Example: a default load links 20 tracks (count 20), then a page of 100
                        // (count 120).
                        trackCount += tracks.getData().getTracksEx().length;

                        // Every page after the first asks for 100 tracks.
                        pageSize = 100;
                        // Paging stops at the last page, or after the first page when a track
                        // count was given. For example, maxTracks 50 fetches one page of 50 and
                        // stops.
                        if (tracks.extra.getNext() == null || maxTracks != 0) {
                            break pages;
                        }
                        // This page's extra supplies the cursor for the next request.
                        body = tracks;
                    } else {
                        throw new BodyIsNullException();
                    }
                    break;

                // 202: loading is handed to a queued DynamicPlaylistTracksTask, and this call
                // returns without touching the flags.
                case 202:
                    onTracklistChanged(playlist);
                    return;

                // 404: an empty track array is merged from position 0 as the last page, and the
                // playlist is marked ready and not outdated.
                case 404: {
                    MusicDatabase.Transaction tx = appData.beginTransaction();
                    try {
                        ContentMerger instance = ContentMerger.instance;
                        instance.mergeItemsRange(appData.getTrackDao(), appData.getDynamicPlaylistTrackLinkTable(), playlist,
                                new GsonTrack[0], 0, true, new TrackMergeFunction(instance));
                        tx.commit();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(tx, e);
                        }
                    }

                    CloseableKt.closeFinally(tx, null);
                    appData.getDynamicPlaylistDao().setFlag(playlist, DynamicPlaylist.Flags.TRACKLIST_READY, true);
                    appData.getDynamicPlaylistDao().setFlag(playlist, DynamicPlaylist.Flags.TRACKLIST_OUTDATED, false);
                    updateNotifier.invoke(playlist, Tracklist.UpdateReason.TRACKS.INSTANCE);
                    return;
                }

                // Any other status fails with ApiException3 carrying the response.
                default:
                    throw new ApiException3(response);
            }
        }

        // Reached only by breaking out of the loop. When a track count stopped paging before the
        // end, the ready flags are left unchanged.
        if (tracks.extra.getNext() == null) {
            appData.getDynamicPlaylistDao().setFlag(playlist, DynamicPlaylist.Flags.TRACKLIST_READY, true);
            appData.getDynamicPlaylistDao().setFlag(playlist, DynamicPlaylist.Flags.TRACKLIST_OUTDATED, false);
            updateNotifier.invoke(playlist, Tracklist.UpdateReason.TRACKS.INSTANCE);
        }
    }

    /**
     * Does not load here; it queues a task on the medium-priority executor and returns.
     */
    @Override
    public void onTracklistChanged(DynamicPlaylistId tracklist) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");

        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new DynamicPlaylistTracksTask(tracklist, this));
    }

    /**
     * Receives the playlist id and the reason whenever updateNotifier fires.
     */
    public interface TracklistUpdateHandler {
        void onTracklistUpdated(DynamicPlaylistId id, Tracklist.UpdateReason reason);
    }
}
