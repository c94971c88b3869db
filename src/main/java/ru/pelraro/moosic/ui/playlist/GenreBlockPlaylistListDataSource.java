/*
 * Serves the playlists of a genre block in pages, read from the local database with a search query
 * and mapped through GenreBlockPlaylistItemMapper, while requestNextPage hands loading of further
 * pages to the genre block manager. The source screen comes from the block's type rather than a
 * fixed value, and the count is fixed at construction.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.GenreBlock;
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

public final class GenreBlockPlaylistListDataSource
extends PagedEntityDataSource<GenreBlock> {
    private final DataSourceCallback callback;
    private final String searchQuery;
    private final GenreBlock genreBlock;
    private final ListeningSource sourceScreen;
    private final int count;

    public GenreBlockPlaylistListDataSource(PagedRequest<GenreBlock> params, DataSourceCallback callback, String searchQuery) {
        super(params, searchQuery, new PlaylistListItem.PlaylistListData(new PlaylistView(), null, 2, null));
        this.callback = callback;
        this.searchQuery = searchQuery;
        // Taken from the request once; both the count and loadStoredItems query with this block.
        this.genreBlock = params.getEntityId();
        this.sourceScreen = params.getEntityId().getType().getSourceScreen();
        // Uses the same block and search query as loadStoredItems, so count and pages agree until
        // the stored data changes.
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(this.genreBlock, this.searchQuery);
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
    public void requestNextPage(PagedRequest<GenreBlock> params) {
        // The whole request, offset included, is passed on unchanged.
        App2.getDataManager().getAppServices().getGenreBlockManager().requestNextPage(params);
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        CursorBackedList<PlaylistView> cursor = App2.getDatabase().getPlaylistDao().queryByEntity(this.genreBlock, offset, limit, this.searchQuery);
        List list;
        // The cursor is closed whether mapping succeeds or throws; on failure the original
        // exception is rethrown after closing.
        try {
            list = cursor.map(GenreBlockPlaylistItemMapper.INSTANCE).toList();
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
}
