/*
 * One-shot listener on paged-result events, registered by awaitSearch for one PagedRequest. On its
 * own request it unsubscribes, stores the query as the service's lastSearchQuery and then calls
 * onReady, so the callback and later browse requests both see the finished search.
 */
package ru.pelraro.moosic.auto;

import ru.pelraro.moosic.model.entities.SearchQuery;

import unnamed.App2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PagedRequest;
import unnamed.SearchQueryManager;
import kotlin.Unit;

public final class SearchReadyListener implements SearchQueryManager.PagedResultsHandler {
    final PagedRequest<SearchQuery> request;

    final MyCarMediaBrowserService service;

    final SearchQuery query;

    final Function1<SearchQuery, Unit> onReady;

    SearchReadyListener(PagedRequest<SearchQuery> request, MyCarMediaBrowserService service, SearchQuery query, Function1<? super SearchQuery, Unit> onReady) {
        this.request = request;
        this.service = service;
        this.query = query;
        this.onReady = (Function1<SearchQuery, Unit>) onReady;
    }

    @Override
    public void onPagedResults(PagedRequest<SearchQuery> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "args");
        // Each listener reacts only to a request that equals the one it was built with; events for
        // other requests leave it registered.
        if (!Intrinsics.areEqual(pagedRequest, this.request)) {
            return;
        }
        App2.getDataManager().getAppServices().getSearchQueryManager().getPagedEvent().minusAssign(this);
        // Stored before onReady runs, so a browse of "/search/<query>" triggered by the results
        // finds it without a database lookup.
        MyCarMediaBrowserService.setLastQuery(this.service, this.query);
        this.onReady.invoke(this.query);
    }
}
