/*
 * Pages the albums linked to a search query through the search-query album link, narrowed by a
 * filter string, for the paged list base class. Pages are read by offset and limit, and each row
 * is mapped through the shared conversion function. Unlike the other album sources shown, the
 * total is queried again on every getCount call.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SearchAlbumListDataSource extends MusicPagedDataSource {
    private final SearchQuery searchQuery;
    private final DataSourceCallback callback;
    private final String filterQuery;
    private final ListeningSource sourceType;

    public SearchAlbumListDataSource(SearchQuery searchQuery, DataSourceCallback callback,
            String filterQuery) {
        // The base class gets an item built from the empty album view. This super call has to come
        // first, so it runs before any parameter is null-checked.
        super(new AlbumListItem.AlbumListData(AlbumView.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        this.searchQuery = searchQuery;
        this.callback = callback;
        this.filterQuery = filterQuery;

        sourceType = ListeningSource.global_search;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        List list;
        // The search query and the link accessor choose which albums are in scope. filterQuery
        // then narrows them, and offset and limit pick the page.
        try (CursorBackedList<AlbumView> albums = App2.getDatabase().getAlbumRepository()
                .entityAlbumViews(searchQuery, App2.getDatabase().getSearchQueryAlbumLink(),
                        offset, limit, filterQuery)) {
            // toList runs inside the try block, so every row is copied out before the
            // cursor-backed list closes.
            list = albums.map(SearchAlbumListDataSource$prepareDataSync$1$1.INSTANCE)
                    .toList();
        }
        return list;
    }

    @Override
    public int getCount() {
        // The same query, link and filter as loadItems keep the count in step with the pages. Each
        // call hits the database, so the count tracks current data but costs a query every time.
        return App2.getDatabase().getAlbumRepository()
                .countFilteredForEntity(searchQuery, App2.getDatabase().getSearchQueryAlbumLink(),
                        filterQuery);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }
}
