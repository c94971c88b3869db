/*
 * Pages the albums linked to a special-project block, narrowed by a search string, for the paged
 * list base class. The block, the special-block album link and the search string define the scope
 * of both the count and the pages. The count is taken once at construction, while pages are loaded
 * lazily by offset and limit.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SpecialBlockAlbumListDataSource extends MusicPagedDataSource {
    private final SpecialProjectBlock block;
    private final DataSourceCallback callback;
    private final String searchQuery;
    private final ListeningSource sourceType;
    private final int albumCount;

    public SpecialBlockAlbumListDataSource(SpecialProjectBlock block, DataSourceCallback callback,
            String searchQuery) {
        // The base class needs an item built from the empty album view. Java forces this super
        // call first, so it runs before the null checks on the arguments.
        super(new AlbumListItem.AlbumListData(AlbumView.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.block = block;
        this.callback = callback;
        this.searchQuery = searchQuery;

        sourceType = ListeningSource.promoofferspecial_album;
        // This uses the same block, link and search string as loadItems. It is evaluated once, so
        // getCount keeps this value for the life of the source even if the linked albums change.
        albumCount = App2.getDatabase().getAlbumRepository()
                .countFilteredForEntity(block, App2.getDatabase().getSpecialBlockAlbumLink(),
                        searchQuery);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        List list;
        // The offset and limit from the base class choose the page. The block, the link and
        // searchQuery choose which albums are in scope.
        try (CursorBackedList<AlbumView> albums = App2.getDatabase().getAlbumRepository()
                .entityAlbumViews(block, App2.getDatabase().getSpecialBlockAlbumLink(),
                        offset, limit, searchQuery)) {
            // toList runs before the try block closes the cursor-backed list, so all rows are read
            // while it is still open.
            list = albums.map(SpecialBlockAlbumListDataSource$prepareDataSync$1$1.INSTANCE)
                    .toList();
        }
        return list;
    }

    @Override
    public int getCount() {
        return this.albumCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }
}
