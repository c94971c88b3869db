/*
 * Pages through the playlists linked to one playlist id under a search query. Each page is read
 * from the local playlist table, and each row is mapped to a PlaylistListData item. The total is
 * counted once in the constructor, and the source reports itself as playlist_similar_playlists.
 * Each page cursor is closed after mapping, and also when mapping throws.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class PlaylistPlaylistListDataSource extends MusicPagedDataSource {
    private int count;
    private final PlaylistId playlistId;
    private final DataSourceCallback callback;
    private final String searchQuery;
    private final ListeningSource listType;

    @Override
    protected List<TappableItem> loadItems(
            final int pageIndex,
            final int pageCount
    ) {
        // Uses the same playlist id and query as the constructor's count, so pages and getCount()
        // describe the same set.
        CursorBackedList<PlaylistView> result = App2.getDatabase().getPlaylistDao().queryByEntity(
                this.playlistId,
                pageIndex,
                pageCount,
                this.searchQuery
        );
        List items;
        try {
            // The map and toList run before the cursor is closed below, so every row is read while
            // the cursor is still open.
            items = result.map(PlaylistPlaylistListDataSource$prepareDataSync$1$1.INSTANCE).toList();
        } catch (Throwable e) {
            // The cursor is closed with the failure attached, and the same throwable is rethrown.
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        CloseableKt.closeFinally(result, null);
        return items;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.listType;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    public PlaylistPlaylistListDataSource(PlaylistId playlist, DataSourceCallback callback, String searchQuery) {
        // The constructor of the superclass receives a PlaylistListData built from PlaylistView's
        // EMPTY value. The 2 and the nulls leave its second argument at the default.
        super(new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.playlistId = playlist;
        this.callback = callback;
        this.searchQuery = searchQuery;
        // This is the same tag that the similar-playlists block of PlaylistDataSourceFactory
        // passes to its adapter.
        this.listType = ListeningSource.playlist_similar_playlists;
        // Counted once here. The field is not final, but nothing in this class updates it, so
        // getCount() stays fixed for the instance.
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(playlist, this.searchQuery);
    }
}
