/*
 * Ties a search query to its superclass's list handling: a data source factory built from the
 * query and callback goes to super, and the same callback is kept so the getCallback override can
 * return it.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.search.v1.SearchResultsDataSourceFactory;

public final class SearchResultsDataSourceProvider extends TrackArtistListenerGroup {
    private final SearchQuery searchQuery;
    private final DataSourceCallback callback;

    public SearchResultsDataSourceProvider(SearchQuery searchQuery, MusicListAdapter listAdapter, DataSourceCallback callback) {
        super(new SearchResultsDataSourceFactory(searchQuery, callback), listAdapter, callback, null);
        this.searchQuery = searchQuery;
        this.callback = callback;
    }

    @Override
    public DataSourceCallback getCallback() {
        return callback;
    }
}
