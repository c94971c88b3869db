/*
 * Paged list of albums from the repository's liked-album queries, read only from local storage,
 * with no network page requests. The same includeHidden flag goes to both countLiked and
 * filteredLikedAlbums. Each page is mapped with MyAlbumToItemMapper, and the cursor is closed
 * afterwards.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.MyAlbumItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class MyAlbumsDataSource extends MusicPagedDataSource {
    private final boolean includeHidden;
    private final DataSourceCallback callback;
    private final ListeningSource sourceScreen;
    /**
     * Counted once when the source is built, and not refreshed when loadItems runs.
     */
    private final int totalCount;

    public MyAlbumsDataSource(boolean includeHidden, DataSourceCallback callback) {
        super(new MyAlbumItem.Data(AlbumView.getEMPTY()));
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.includeHidden = includeHidden;
        this.callback = callback;
        this.sourceScreen = ListeningSource.my_music_album;
        this.totalCount = App2.getDatabase().getAlbumRepository().countLiked(this.includeHidden);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // Offset and limit come from the pager, with no filter.
        CursorBackedList<AlbumListItemView> albums = App2.getDatabase().getAlbumRepository().filteredLikedAlbums(this.includeHidden, offset, limit, "");
        List localList;
        // The cursor-backed list is closed whether mapping succeeds or throws, with a close
        // failure kept as suppressed on the mapping error.
        try {
            localList = albums.map(MyAlbumToItemMapper.INSTANCE).toList();
        } catch (Throwable camera) {
            try {
                throw camera;
            } finally {
                CloseableKt.closeFinally(albums, camera);
            }
        }
        CloseableKt.closeFinally(albums, null);
        return localList;
    }

    @Override
    public int getCount() {
        return this.totalCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }
}
