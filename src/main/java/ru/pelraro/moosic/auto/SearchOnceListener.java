/*
 * One-shot listener on the search query manager's query events, registered by searchOnce. It
 * ignores events for a null query or for any other query text. On the first exact match it hands
 * the query to awaitSearch, which waits for that query's paged results.
 */
package ru.pelraro.moosic.auto;

import ru.pelraro.moosic.model.entities.SearchQuery;

import unnamed.App2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchQueryManager;
import kotlin.Unit;

public final class SearchOnceListener implements SearchQueryManager.SearchQueryHandler {
    final String queryString;

    final MyCarMediaBrowserService service;

    final Function1<SearchQuery, Unit> onReady;

    SearchOnceListener(String queryString, MyCarMediaBrowserService service, Function1<? super SearchQuery, Unit> onReady) {
        this.queryString = queryString;
        this.service = service;
        this.onReady = (Function1<SearchQuery, Unit>) onReady;
    }

    @Override
    public void onQueryChanged(SearchQuery searchQuery) {
        String current = searchQuery != null ? searchQuery.getQueryString() : null;
        // Matching is exact and case-sensitive, unlike the prefix check in searchOnce.
        if (!Intrinsics.areEqual(current, this.queryString)) {
            return;
        }
        // Unsubscribes before continuing, so a later event for the same text cannot start a second
        // wait.
        App2.getDataManager().getAppServices().getSearchQueryManager().getQueryEvent().minusAssign(this);
        MyCarMediaBrowserService.searchReady(this.service, searchQuery, this.onReady);
    }
}
