/*
 * Paged album list for a genre block, reading locally stored albums linked to the block and asking
 * the genre block manager for further pages. The block, its listening source (taken from the
 * block's type) and the search-filtered total are fixed in the constructor. Each loadStoredItems
 * call reads one offset and limit window through the genre block album link and maps it with
 * GenreBlockAlbumToItemMapper.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class GenreBlockAlbumListDataSource extends PagedEntityDataSource<GenreBlock> {
    private final DataSourceCallback callback;
    private final String searchQuery;
    private final GenreBlock genreBlock;
    private final ListeningSource sourceScreen;
    /**
     * Counted once at construction with searchQuery, so getCount does not change as more pages are
     * fetched.
     */
    private final int totalCount;

    public GenreBlockAlbumListDataSource(PagedRequest<GenreBlock> params, DataSourceCallback callback, String searchQuery) {
        super(params, searchQuery, new AlbumListItem.AlbumListData(AlbumView.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.callback = callback;
        this.searchQuery = searchQuery;
        this.genreBlock = params.getEntityId();
        this.sourceScreen = params.getEntityId().getType().getSourceScreen();
        this.totalCount = App2.getDatabase().getAlbumRepository().countFilteredForEntity(this.genreBlock, App2.getDatabase().getGenreBlockAlbumLink(), searchQuery);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        // The link table is looked up from App2.getDatabase() on every call rather than stored, so
        // each load uses whichever database is current at that moment.
        CursorBackedList<AlbumView> albums = App2.getDatabase().getAlbumRepository().entityAlbumViews(this.genreBlock, App2.getDatabase().getGenreBlockAlbumLink(), offset, limit, this.searchQuery);
        List localList;
        // The try, catch and closeFinally steps close the cursor even when mapping throws, keeping
        // the mapping error as the primary exception.
        try {
            localList = albums.map(GenreBlockAlbumToItemMapper.INSTANCE).toList();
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
    public void requestNextPage(PagedRequest<GenreBlock> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // No page size is passed here, unlike the artist and home page sources.
        App2.getDataManager().getAppServices().getGenreBlockManager().requestNextPage(params);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }
}
