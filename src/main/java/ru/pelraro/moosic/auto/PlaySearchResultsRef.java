/*
 * Adapts SessionCallback.playSearchResults to a Function1 so that searchOnce can pass the finished
 * SearchQuery to it. The callback instance is bound as the reference's receiver in the constructor
 * and cast back on each call, so the results play through the session that received the voice
 * request.
 */
package ru.pelraro.moosic.auto;

import ru.pelraro.moosic.model.entities.SearchQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class PlaySearchResultsRef extends FunctionReference implements Function1 {
    PlaySearchResultsRef(Object obj) {
        super(1, obj, MyCarMediaBrowserService.SessionCallback.class, "playSearchResults", "playSearchResults(Lru/pelraro/moosic/model/entities/SearchQuery;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null SearchQuery; anything else fails the cast or the null
        // check.
        play((SearchQuery) obj);
        return Unit.INSTANCE;
    }

    public final void play(SearchQuery searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "");
        // receiver is the SessionCallback passed to the constructor.
        MyCarMediaBrowserService.SessionCallback.playSearchResultsFor((MyCarMediaBrowserService.SessionCallback) receiver, searchQuery);
    }
}
