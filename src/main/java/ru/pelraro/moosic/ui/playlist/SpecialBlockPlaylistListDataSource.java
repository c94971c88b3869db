/*
 * Pages the playlists of one special-project block out of the local database, narrowed by a filter
 * string, for a music list. The constructor stores the block, callback and filter and counts
 * matching rows once. Each loadItems call then queries one window with the same block and filter
 * and wraps every PlaylistView as a PlaylistListItem.PlaylistListData. The listening source
 * reported for these rows is always promoofferspecial_playlist.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SpecialBlockPlaylistListDataSource extends MusicPagedDataSource {
    private final DataSourceCallback callback;
    /**
     * Computed once in the constructor with the same block and filter the queries use, so the
     * count and the pages agree until the stored data changes.
     */
    private int count;
    private final String filter;
    private final SpecialProjectBlockId specialBlock;
    private final ListeningSource sourceType;

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int i, int i2) {
        // The cursor is closed after its rows are collected, whether mapping succeeds or throws,
        // and the original exception is the one rethrown.
        CursorBackedList<PlaylistView> queryByEntity = App2.getDatabase().getPlaylistDao().queryByEntity(this.specialBlock, i, i2, this.filter);
        List list;
        try {
            list = queryByEntity.map(playlistView -> new PlaylistListItem.PlaylistListData(playlistView, null, 2, null)).toList();
        } catch (Throwable th) {
            // Close the cursor, keeping the original failure as the thrown exception.
            CloseableKt.closeFinally(queryByEntity, th);
            throw th;
        }
        CloseableKt.closeFinally(queryByEntity, null);
        return list;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }

    public SpecialBlockPlaylistListDataSource(SpecialProjectBlockId specialProjectBlockId, DataSourceCallback dataSourceCallback, String str) {
        // The superclass receives an item that wraps a freshly built blank PlaylistView.
        super(new PlaylistListItem.PlaylistListData(new PlaylistView(), null, 2, null));
        Intrinsics.checkNotNullParameter(specialProjectBlockId, "specialBlock");
        Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
        Intrinsics.checkNotNullParameter(str, "filter");
        this.specialBlock = specialProjectBlockId;
        this.callback = dataSourceCallback;
        this.filter = str;
        this.sourceType = ListeningSource.promoofferspecial_playlist;
        this.count = App2.getDatabase().getPlaylistDao().countByEntity(specialProjectBlockId, str);
    }
}
