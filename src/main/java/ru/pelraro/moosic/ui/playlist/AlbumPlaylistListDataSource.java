/*
 * Loads the playlists linked to one album from the local database in pages, narrowed by a filter
 * string, and turns each row into a playlist list item through AlbumPlaylistItemMapper. The total
 * is counted once with the same album and filter, and getSourceScreen always reports
 * album_similar_playlists.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class AlbumPlaylistListDataSource
extends MusicPagedDataSource {
    private final AlbumId albumId;
    private final String filterQuery;
    private final DataSourceCallback callback;
    private final ListeningSource screen;
    private int count;

    public AlbumPlaylistListDataSource(AlbumId albumId, String filterQuery, DataSourceCallback callback) {
        super(new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        this.albumId = albumId;
        this.filterQuery = filterQuery;
        this.callback = callback;
        this.screen = ListeningSource.album_similar_playlists;
        // Counted at construction with the same album and filter as loadItems, so count and pages
        // agree until the stored data changes.
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(this.albumId, this.filterQuery);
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
        return this.screen;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        CursorBackedList<PlaylistView> cursor = App2.getDatabase().getPlaylistDao().queryByEntity(this.albumId, offset, limit, this.filterQuery);
        List list;
        // The cursor is closed on both paths: on failure closeFinally closes it and the original
        // exception is rethrown with any close error added as suppressed; on success it is closed
        // after the rows are copied into a list.
        try {
            list = cursor.map(AlbumPlaylistItemMapper.INSTANCE).toList();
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
