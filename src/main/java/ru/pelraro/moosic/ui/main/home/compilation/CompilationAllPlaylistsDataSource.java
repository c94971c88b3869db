/*
 * Pages the playlists linked to one music-activity entity for the full compilation list, with no
 * text filter. The constructor reads the matching row count from the local database once.
 * loadStoredItems reads a window of stored rows and maps each one to a PlaylistListData item.
 * requestNextPage asks the music-activity sync service for more rows from the server, and a stored
 * server offset decides whether later pages are requested at all. The base class gets the same
 * params, an empty filter and an item wrapping the empty playlist.
 */
package ru.pelraro.moosic.ui.main.home.compilation;

import java.util.List;

import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.PlaylistDao;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class CompilationAllPlaylistsDataSource extends unnamed.PagedEntityDataSource<MusicActivityId> {
    private final ListeningSource type = unnamed.ListeningSource.main_editors_playlists;
    private final PagedRequest<MusicActivityId> params;
    private final DataSourceCallback callback;
    /**
     * This is computed once in the constructor, so rows stored by later syncs don't change the
     * count that this instance reports.
     */
    private int count;

    public CompilationAllPlaylistsDataSource(PagedRequest<MusicActivityId> params, DataSourceCallback callback) {
        super(params, "", new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.params = params;
        this.callback = callback;
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(params.getEntityId(), "");
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.type;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        // The query uses the entity id from the constructor's params, not from a per-call request,
        // and the same empty filter as the count.
        CursorBackedList playlists = App2.getDatabase().getPlaylistDao().queryByEntity(this.params.getEntityId(), offset, limit, "");
        List result;
        try {
            // The cursor is closed on both paths. If mapping throws, it is closed with that error
            // attached. Otherwise it is closed with null after toList has built the result.
            result = playlists.map(CompilationAllPlaylistsDataSource$prepareDataSyncOverride$1$1.INSTANCE).toList();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(playlists, th);
            }
        }
        CloseableKt.closeFinally(playlists, null);
        return result;
    }

    @Override
    public void requestNextPage(PagedRequest<MusicActivityId> params) {
        String lastModifiedUpdateTime;
        Intrinsics.checkNotNullParameter(params, "params");
        // The first page is always requested. A later page is requested only while the profile's
        // stored playlists server offset is non-null, so once it is null no further server load is
        // made.
        if (params.getOffset() == 0 || App2.getProfileVersion().getHomeScreen().getCompilationsState().getPlaylistsServerOffset() != null) {
            // The first page asks for 30 rows and later pages ask for 100. For example, offset 0
            // gives 30 and offset 30 gives 100.
            int count2 = params.getOffset() == 0 ? 30 : 100;
            // Only the first page sends the last-modified marker
            if (params.getOffset() != 0) {
                lastModifiedUpdateTime = null;
            } else if ((lastModifiedUpdateTime = App2.getProfileVersion().getHomeScreen().getCompilationsState().getAllPlaylistsLastModified()) == null) {
                // With no stored marker, the four-letter string "null" is sent rather than a Java
                // null, so the first page always passes a value. Later pages pass a real null.
                lastModifiedUpdateTime = "null";
            }
            App2.getDataManager().getAppServices().getMusicActivitySync().loadAllPlaylists(params, count2, lastModifiedUpdateTime);
        }
    }
}
