/*
 * Serves an artist's playlists page by page: stored pages come from the local database filtered by
 * the query and mapped through ArtistPlaylistItemMapper, while requestNextPage asks the artist
 * manager to load more. The count is taken once at construction from the same artist and filter,
 * and the source screen is always artist_playlists.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.TappableItem;

public final class ArtistPlaylistListDataSource
extends PagedEntityDataSource<ArtistId> {
    private final DataSourceCallback callback;
    private final String filterQuery;
    private final PagedRequest<ArtistId> params;
    private final ListeningSource sourceScreen;
    private int count;

    public ArtistPlaylistListDataSource(PagedRequest<ArtistId> params, String filterQuery, DataSourceCallback callback) {
        super(params, filterQuery, new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        this.params = params;
        this.filterQuery = filterQuery;
        this.callback = callback;
        this.sourceScreen = ListeningSource.artist_playlists;
        // Fixed at construction; pages loaded afterwards through requestNextPage don't change it.
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(this.params.getEntityId(), this.filterQuery);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        CursorBackedList<PlaylistView> cursor = App2.getDatabase().getPlaylistDao().queryByEntity(this.params.getEntityId(), offset, limit, this.filterQuery);
        List list;
        // The cursor is closed whether mapping succeeds or throws; on failure the original
        // exception is rethrown after closing.
        try {
            list = cursor.map(ArtistPlaylistItemMapper.INSTANCE).toList();
        }
        catch (Throwable e) {
            try {
                throw e;
            }
            finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return list;
    }

    @Override
    public void requestNextPage(PagedRequest<ArtistId> params) {
        // A request at offset 0 asks for 20 playlists and one at any other offset asks for 100.
        App2.getDataManager().getAppServices().getArtistManager().loadArtistPlaylists(params, params.getOffset() == 0 ? 20 : 100);
    }
}
