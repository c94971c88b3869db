/*
 * Backs the global search track list. It pairs locally stored search results with requests that
 * fetch more pages through the search query manager. The paged request and the filter text go to
 * the PagedEntityDataSource superclass, and the filter is read back from it through getFilter. The
 * count is computed once, from the stored tracks of the request's entity. loadStoredItems pages
 * through those stored rows in the app database and wraps each row as a track item with no
 * decoration. requestNextPage asks the manager to load more tracks for a given request.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SearchQueryTracksDataSource extends PagedEntityDataSource<SearchQuery> {
    private final PagedRequest<SearchQuery> params;
    private final DataSourceCallback callback;
    private final ListeningSource sourceType;
    private int tracksCount;

    public SearchQueryTracksDataSource(PagedRequest<SearchQuery> params, String filterQuery, DataSourceCallback callback) {
        // The filter is handed to the superclass, so this class reads it back through getFilter()
        // rather than keeping its own copy.
        super(params, filterQuery, new OrderedTrackItem.OrderedTrackData(TracklistItem.Companion.getEMPTY(), 0, null, 4, null));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.params = params;
        this.callback = callback;

        this.sourceType = ListeningSource.global_search;
        // Counts only tracks already stored for the request's entity. Downloaded status is not
        // filtered, matching the false flag in loadStoredItems.
        this.tracksCount = params.getEntityId().tracksCount(false, getFilter());
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        // Reads one offset/limit window of stored rows using the same filter as the count.
        CloseableList<? extends TracklistItem> items = params.getEntityId().listItems(App2.getDatabase(), getFilter(), false, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = items.map(
                    trackView -> {
                        Intrinsics.checkNotNullParameter(trackView, "trackView");
                        return new DecoratedTrackItem.DecoratedTrackData(trackView, false, ClickTarget.None);
                    }).toList();
        } catch (Throwable e) {
            // Any failure during close is added to the mapping error as suppressed, and that error
            // is then rethrown.
            CloseableKt.closeFinally(items, e);
            throw e;
        }
        CloseableKt.closeFinally(items, null);
        return list;
    }

    @Override
    public int getCount() {
        return tracksCount;
    }

    @Override
    public void requestNextPage(PagedRequest<SearchQuery> params) {
        Intrinsics.checkNotNullParameter(params, "params");

        // The first page asks for 20 tracks and every later page for 100. For example, offset 0
        // requests 20, while offset 20 requests 100.
        App2.getDataManager().getAppServices().getSearchQueryManager().loadPagedTracks(params, params.getOffset() == 0 ? 20 : 100);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
