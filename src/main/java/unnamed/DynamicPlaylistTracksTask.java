/*
 * Background task that loads every track of a dynamic playlist through the loader's blocking
 * loadTracks. It first resolves the given id to a stored DynamicPlaylist. When it finishes, it
 * invalidates the playlist for the home screen on the main thread and fires the loader's update
 * notifier and its base notifier.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.ui.main.home.HomeScreenDataSource;

public final class DynamicPlaylistTracksTask extends BackgroundTask {

    final DynamicPlaylistId id;
    final DynamicPlaylistTracksLoader loader;

    /**
     * Starts as the given id and is replaced by the resolved playlist, so onFinished reports the
     * entity whenever one was found.
     */
    private DynamicPlaylistId currentTracklist;

    private static final void notifyDataSource(DynamicPlaylistTracksTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        HomeScreenDataSource.Companion.invalidatePlaylist(this$0.currentTracklist);
    }

    DynamicPlaylistTracksTask(DynamicPlaylistId id, DynamicPlaylistTracksLoader loader) {
        super("dynamic_playlist_tracks");

        this.id = id;
        this.loader = loader;

        this.currentTracklist = id;
    }

    @Override
    protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");

        DynamicPlaylist playlist;
        // An id that is already a DynamicPlaylist is used as is; any other id is looked up in the
        // DAO.
        if (id instanceof DynamicPlaylist){
            playlist = ((DynamicPlaylist) id);
        } else {
            playlist = null;
        }

        if (playlist == null) {
            DynamicPlaylistId localId = id;
            playlist = appData.getDynamicPlaylistDao().getByEntity(localId);

            // Unknown playlist: nothing is loaded, and currentTracklist keeps the original id.
            if (playlist == null) {
                return;
            }
        }

        this.currentTracklist = playlist;

        // maxTracks 0 with bit 4 set means a full load of every page.
        DynamicPlaylistTracksLoader.loadTracksWithDefaults(this.loader, appData, playlist, 0, 4, null);
    }

    /**
     * Both notifiers use currentTracklist, so listeners see the resolved playlist or, failing
     * that, the original id.
     */
    @Override
    protected void onFinished() {
        // Notify the home screen data source on the main thread
        PriorityExecutors.mainHandler.post(
                () -> notifyDataSource(this)
        );

        loader.getUpdateNotifier().invoke(currentTracklist, Tracklist.UpdateReason.TRACKS.INSTANCE);
        loader.getNotifier().invoke(currentTracklist);
    }
}
