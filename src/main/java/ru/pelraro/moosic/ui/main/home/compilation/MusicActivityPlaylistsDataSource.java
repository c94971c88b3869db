/*
 * Pages the playlists of one music-activity entity, narrowed by a filter query, for a full list
 * screen. The constructor counts the matching stored rows once. loadStoredItems reads a window of
 * stored rows with the same filter and maps them to list items. requestNextPage asks the sync
 * service for more rows. Unlike the all-playlists source, requestNextPage makes no server-offset
 * check, so every call it receives reaches the sync service.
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
import unnamed.MusicActivitySync;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class MusicActivityPlaylistsDataSource extends unnamed.PagedEntityDataSource<MusicActivityId> {
    private final ListeningSource type = unnamed.ListeningSource.main_editors_playlists;
    /**
     * The filter is applied both to the count and to every stored-row query, so the two stay
     * consistent for this instance.
     */
    private final String filterQuery;
    private final PagedRequest<MusicActivityId> params;
    private final DataSourceCallback callback;
    /**
     * The count is fixed at construction. Rows added by later syncs are not reflected here.
     */
    private int count;

    public MusicActivityPlaylistsDataSource(PagedRequest<MusicActivityId> params, String filterQuery, DataSourceCallback callback) {
        super(params, filterQuery, new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.params = params;
        this.filterQuery = filterQuery;
        this.callback = callback;
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(params.getEntityId(), filterQuery);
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
        // Like the count, this query uses the entity id from the constructor's params, not from
        // any later request.
        CursorBackedList<PlaylistView> playlists = App2.getDatabase().getPlaylistDao().queryByEntity(this.params.getEntityId(), offset, limit, this.filterQuery);
        List result;
        try {
            // The mapped list is built before the cursor is closed. If mapping throws, the cursor
            // is closed with the error attached and the error is rethrown.
            result = playlists.map(MusicActivityPlaylistsDataSource$prepareDataSyncOverride$1$1.INSTANCE).toList();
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
        Intrinsics.checkNotNullParameter(params, "params");
        // Requests 20 rows for the first page and 100 for each later page, for example 20 at
        // offset 0 and 100 at offset 20. The remaining argument is left to the sync method's
        // default.
        MusicActivitySync.loadActivityPlaylists$default(App2.getDataManager().getAppServices().getMusicActivitySync(), params, params.getOffset() == 0 ? 20 : 100, null, 4, null);
    }
}
