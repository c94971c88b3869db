/*
 * Turns each suggestion string, in array order, into a search query item tagged as a search
 * suggestion. An empty array yields an adapter with no items.
 */
package ru.pelraro.moosic.ui.main.search;

import unnamed.ClickTarget;
import unnamed.BlockItemsAdapter;
import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;
import unnamed.DataSourceCallback;

public final class SearchSuggestionsDataSource extends BlockItemsAdapter {
    public SearchSuggestionsDataSource(String[] searchSuggestions, DataSourceCallback callback) {
        super(SequencesKt.toList(SequencesKt.map(ArraysKt.asSequence(searchSuggestions), (String it) -> new SearchQueryItem.Data(it, ClickTarget.search_suggestion))), callback, null, 4, null);
    }
}
