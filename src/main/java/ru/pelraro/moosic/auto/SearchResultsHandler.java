/*
 * Final step of onSearch. It receives the query once its results are ready and passes it to
 * loadSearchResults, together with the detached Result captured in onSearch; loadSearchResults
 * then sends the item list. Each instance serves one search and one Result.
 */
package ru.pelraro.moosic.auto;

import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

import ru.pelraro.moosic.model.entities.SearchQuery;

import androidx.media.MediaBrowserServiceCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SearchResultsHandler extends Lambda implements Function1 {
    final MyCarMediaBrowserService service;
    final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result;

    SearchResultsHandler(MyCarMediaBrowserService service, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        super(1);
        this.service = service;
        this.result = result;
    }

    @Override
    public Object invoke(Object obj) {
        search((SearchQuery) obj);
        return Unit.INSTANCE;
    }

    public final void search(SearchQuery searchQuery) {
        // A null query fails here, before any result is sent.
        Intrinsics.checkNotNullParameter(searchQuery, "");
        MyCarMediaBrowserService.loadSearchResultsStatic(this.service, searchQuery, this.result);
    }
}
