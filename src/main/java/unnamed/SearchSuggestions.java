/*
 * An immutable pair holding a search query and the suggestions returned for it, both checked
 * non-null at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestions {
    private final String query;
    private final String[] suggestions;

    public SearchSuggestions(String searchQueryString, String[] searchSuggestions) {
        Intrinsics.checkNotNullParameter(searchQueryString, "searchQueryString");
        Intrinsics.checkNotNullParameter(searchSuggestions, "searchSuggestions");
        this.query = searchQueryString;
        this.suggestions = searchSuggestions;
    }

    public final String[] getSuggestions() {
        // Returns the stored array reference itself; this class makes no copy on the way in or
        // out.
        return suggestions;
    }

    public final String getQuery() {
        return query;
    }
}
