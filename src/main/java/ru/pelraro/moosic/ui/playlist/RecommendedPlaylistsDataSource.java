/*
 * Pages recommended playlists out of the local database for a music list. The constructor counts
 * the rows once, and each loadItems call queries one window of rows and wraps every PlaylistView
 * as a RecommendedPlaylistListItem.Data; both calls use an empty filter string.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.RecommendedPlaylists;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.RecommendedPlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PlaylistDao;
import unnamed.TappableItem;

public final class RecommendedPlaylistsDataSource extends MusicPagedDataSource {
    private final EntityActions callback;
    /**
     * Counted once at construction, so rows added or removed later do not change what getCount
     * reports.
     */
    private final int totalCount;

    @Override
    public EntityActions getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int i, int i2) {
        // The cursor-backed result must be closed on both paths; the mapped rows are collected
        // into a list first, so the returned list does not depend on the open cursor.
        CursorBackedList<PlaylistView> queryRecommended = App2.getDatabase().getPlaylistDao().queryByEntity(RecommendedPlaylists.INSTANCE, i, i2, "");
        List list;
        try {
            list = queryRecommended.map(playlistView -> new RecommendedPlaylistListItem.Data(playlistView)).toList();
        } catch (Throwable th) {
            // Close the cursor, keeping the original failure as the thrown exception.
            CloseableKt.closeFinally(queryRecommended, th);
            throw th;
        }
        CloseableKt.closeFinally(queryRecommended, null);
        return list;
    }

    @Override
    public int getCount() {
        return this.totalCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return ListeningSource.my_music_playlist;
    }

    public RecommendedPlaylistsDataSource(EntityActions entityActions) {
        // The superclass receives an item that wraps the EMPTY playlist view, built before the
        // callback check runs.
        super(new RecommendedPlaylistListItem.Data(PlaylistView.Companion.getEMPTY()));
        Intrinsics.checkNotNullParameter(entityActions, "callback");
        this.callback = entityActions;
        this.totalCount = App2.getDatabase().getPlaylistDao().countByEntity(RecommendedPlaylists.INSTANCE, "");
    }
}
