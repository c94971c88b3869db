package unnamed

/**
 * A search screen showing the search history: the history header's clear button tells it once the
 * stored history is gone, so it can rebuild its list.
 */
interface SearchResultsListCallback {
    fun onSearchHistoryCleared()
}
