/*
 * Loads the playlists of one home music page from the local database in pages, narrowed by a
 * filter, and turns each row into a playlist list item through HomePagePlaylistItemMapper. The
 * source screen is taken from the page's type, and the total is counted once with the same page
 * and filter.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class HomePagePlaylistListDataSource
extends MusicPagedDataSource {
    private final HomeMusicPage homePage;
    private final DataSourceCallback callback;
    private final String filter;
    private final ListeningSource sourceScreen;
    private int count;

    public HomePagePlaylistListDataSource(HomeMusicPage homePage, DataSourceCallback callback, String filter) {
        super(new PlaylistListItem.PlaylistListData(new PlaylistView(), null, 2, null));
        this.homePage = homePage;
        this.callback = callback;
        this.filter = filter;
        this.sourceScreen = this.homePage.getType().getSourceScreen();
        // Counted at construction with the same page and filter as loadItems, so count and pages
        // agree until the stored data changes.
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(this.homePage, this.filter);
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
    protected List<TappableItem> loadItems(int offset, int limit) {
        CursorBackedList<PlaylistView> cursor = App2.getDatabase().getPlaylistDao().queryByEntity(this.homePage, offset, limit, this.filter);
        List list;
        // The cursor is closed on both paths: on failure closeFinally closes it and the original
        // exception is rethrown; on success it is closed after the rows are copied into a list.
        try {
            list = cursor.map(HomePagePlaylistItemMapper.INSTANCE).toList();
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
