/*
 * Coordinates search. It turns a query string into stored filter and query rows, links local
 * tracks, liked playlists and remote tracks, albums and artists to them, and reports progress
 * through four sender-bound events. Background tasks on PriorityExecutors, such as SearchQueryTask
 * and PagedTracksTask, call back into processQuery, loadSearchQueryResults and the events.
 * resultCategories is shared state: each linking method appends a PromoSection for a non-empty
 * result group, and publishResults logs the collected set to analytics. Suggestions are debounced
 * through one RepeatingTask held in the companion and shared by every instance.
 */
package unnamed

import java.io.IOException
import ru.pelraro.moosic.model.entities.SearchFilter
import ru.pelraro.moosic.model.entities.SearchQuery
import ru.pelraro.moosic.model.entities.SearchQueryId
import ru.pelraro.moosic.model.entities.links.SearchFilterPlaylistLink
import ru.pelraro.moosic.model.entities.links.SearchFilterTrackLink
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.service.BodyIsNullException

class SearchQueryManager : TracklistNotifier<SearchQueryId>() {
    /**
     * Grows through +=, which builds a new array each time, so duplicates are kept.
     * SearchQueryTask clears it before a full search, while the search() path appends your_tracks
     * without clearing.
     */
    var resultCategories: Array<PromoSection> = emptyArray()

    /**
     * The argument is nullable because SearchQueryTask passes its query field, which is null until
     * execute sets it.
     */
    val queryEvent = object : SenderBoundHandler<SearchQueryHandler, SearchQueryManager, SearchQuery?>(this) {
        override fun notifyHandler(handler: SearchQueryHandler, sender: SearchQueryManager, args: SearchQuery?) {
            handler.onQueryChanged(args)
        }
    }

    interface SearchQueryHandler {
        fun onQueryChanged(query: SearchQuery?)
    }

    val suggestionsEvent = object : SenderBoundHandler<SuggestionsHandler, SearchQueryManager, SearchSuggestions>(this) {
        override fun notifyHandler(handler: SuggestionsHandler, sender: SearchQueryManager, args: SearchSuggestions) {
            handler.onSuggestions(args)
        }
    }

    interface SuggestionsHandler {
        fun onSuggestions(suggestions: SearchSuggestions)
    }

    val pagedEvent = object : SenderBoundHandler<PagedResultsHandler, SearchQueryManager, PagedRequest<SearchQuery>>(this) {
        override fun notifyHandler(handler: PagedResultsHandler, sender: SearchQueryManager, args: PagedRequest<SearchQuery>) {
            handler.onPagedResults(args)
        }
    }

    interface PagedResultsHandler {
        fun onPagedResults(request: PagedRequest<SearchQuery>)
    }

    val resultsEvent = object : SenderBoundHandler<ResultsChangedHandler, SearchQueryManager, Unit>(this) {
        override fun notifyHandler(handler: ResultsChangedHandler, sender: SearchQueryManager, args: Unit) {
            handler.onResultsChanged()
        }
    }

    interface ResultsChangedHandler {
        fun onResultsChanged()
    }

    /**
     * Quick path on the IO executor: it ensures a filter for the string, relinks local tracks and
     * fires queryEvent without calling the search API.
     */
    fun search(searchQueryString: String) {
        PriorityExecutors.ioExecutor.execute {
            saveQueryAndNotify(searchQueryString, this)
        }
    }

    fun executeSearch(searchQueryString: String) {
        // An empty string is sent to the crash reporter and dropped; otherwise SearchQueryTask
        // runs the full local and remote search at medium priority.
        if (searchQueryString.isEmpty()) {
            CrashReporter.INSTANCE.recordCrash(Exception("searchQueryString is empty"))
            return
        }

        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(SearchQueryTask(searchQueryString, this))
    }

    fun debounceSuggestions(searchQueryString: String) {
        // Empty input returns here, so it never replaces the pending query.
        if (searchQueryString.isEmpty()) {
            return
        }

        // Both fields are overwritten on every call, so when the task runs it uses whatever query
        // and manager were stored last.
        pendingSuggestionQuery = searchQueryString
        pendingSuggestionManager = this

        // One shared task requests suggestions for the latest query after a 500 ms delay
        var debouncerTask = debouncer
        if (debouncerTask == null) {
            // The task is stored in the companion, so it is built once and calls
            // requestSuggestions on the manager that posted last.
            debouncerTask = RepeatingTask(500, PriorityExecutors.scheduledExecutor) {
                try {
                    val searchQueryString = pendingSuggestionQuery!!
                    pendingSuggestionManager!!.requestSuggestions(searchQueryString)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    CrashReporter.INSTANCE.recordCrash(e)
                }
            }
            debouncer = debouncerTask
        }

        debouncerTask.post(false)
    }

    /**
     * PagedTracksTask updates the PagedRequest in place (cursor, offset, exhaustion) and then
     * reports it through pagedEvent.
     */
    fun loadPagedTracks(params: PagedRequest<SearchQuery>, limit: Int) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(PagedTracksTask(params, limit, this))
    }

    /**
     * Called from SearchQueryTask before the remote search. Both link steps may append your_tracks
     * and your_playlists to resultCategories.
     */
    fun processQuery(appData: MusicDatabase, searchQuery: SearchQuery) {
        val queryString = searchQuery.queryString

        var filter = App2
            .getDatabase().searchFilterDao.findByFilterString(queryString)

        if (filter == null) {
            filter = SearchFilter(queryString)
            appData.searchFilterDao.insert(filter)
        }

        linkTracksToFilter(appData, filter)
        linkPlaylistsToFilter(appData, filter)
    }

    fun syncPopularSearches() {
        val lastSyncTime = (App2.getAppVersion().getSearch()).getLastSyncTime()
        val now = App2.getTimeSource().currentTimeMillis()
        // One day in milliseconds. With lastSyncTime 1,000 and now 86,400,999, now is below
        // 86,401,000, so a non-empty stored list is kept and no request is made.
        val day = 86_400_000

        // Keep the stored requests while they are less than a day old
        if (now < (lastSyncTime + day) && (App2.getAppVersion().getSearch())
                .getPopularSearchRequests().isNotEmpty()
        ) return

        // execute() blocks the calling thread until the reply for 20 popular searches arrives.
        val mi = App2.getMusicApi().getPopularSearches(20).execute()

        // A non-200 reply throws ApiException3 and a null body throws BodyIsNullException. An
        // empty list is only logged, leaving the stored list and sync time as they were.
        if (mi.code() == 200) {
            val searches = (mi.body() ?: throw BodyIsNullException()).data.strings

            if (searches.isNotEmpty()) {
                // The list and the current time are set together inside one edit().use block, so a
                // call within the next day skips the request.
                App2.getAppVersion().edit().use {
                    (App2.getAppVersion().getSearch())
                            .setPopularSearchRequests(searches)
                    (App2.getAppVersion().getSearch())
                            .setLastSyncTime(App2.getTimeSource().currentTimeMillis())
                }
            } else {
                CrashReporter.INSTANCE.logException(
                    RuntimeException("Server sent empty array of popular search requests"),
                    true
                )
            }
        } else {
            throw ApiException3(mi)
        }
    }

    /**
     * Calls search with limit 10 and sets the three query ids on the passed SearchQuery. It writes
     * track links and merged artists and albums in one transaction, then appends categories in the
     * order tracks, albums, artists.
     */
    fun loadSearchQueryResults(appData: MusicDatabase, searchQuery: SearchQuery) {
        val api = App2.getMusicApi()

        val mi = api.search(searchQuery.queryString, 10).execute()

        if (mi.code() == 200) {
            val response = mi.body() ?: throw BodyIsNullException()

            searchQuery.trackQid = response.data.queryIds.track
            searchQuery.albumQid = response.data.queryIds.album
            searchQuery.artistQid = response.data.queryIds.artist

            appData.beginTransaction().use {
                with(ContentMerger.instance) {
                    linkTracksAll(appData.searchQueryTrackLink, searchQuery, response.data.tracks)
                    mergeItems(
                        appData.artistDao,
                        appData.searchQueryArtistLink,
                        searchQuery,
                        response.data.artists,
                        this::merge
                    )
                    mergeItems(
                        appData.albumRepository,
                        appData.searchQueryAlbumLink,
                        searchQuery,
                        response.data.albums,
                        this::merge
                    )
                }

                it.commit()
            }

            // Categories are appended only after the commit, so an exception during merging adds
            // none.
            if (response.data.tracks.isNotEmpty()) {
                resultCategories += PromoSection.all_tracks
            }

            if (response.data.albums.isNotEmpty()) {
                resultCategories += PromoSection.all_albums
            }

            if (response.data.artists.isNotEmpty()) {
                resultCategories += PromoSection.artists
            }
        } else {
            throw ApiException3(mi)
        }
    }

    /**
     * Reloads the first page of remote tracks for the changed query on a medium-priority task,
     * then notifies tracklist listeners with the same id.
     */
    override fun onTracklistChanged(tracklist: SearchQueryId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("search_query_tracks") {
            override fun execute(appData: MusicDatabase) {
                loadTracks(this@SearchQueryManager, appData, tracklist)
            }

            override fun onFinished() {
                this@SearchQueryManager.getNotifier().invoke(tracklist)
            }
        })
    }

    /**
     * Runs on the debouncer's thread and pairs the returned suggestions with the string they were
     * requested for.
     */
    private fun requestSuggestions(searchQueryString: String) {
        val mi = App2.getMusicApi().searchSuggestions(searchQueryString).execute()

        if (mi.code() == 200) {
            val suggestions = mi.body() ?: throw BodyIsNullException()

            suggestionsEvent(
                SearchSuggestions(
                    searchQueryString,
                    suggestions.data.suggestions
                )
            )
        } else {
            throw ApiException3(mi)
        }
    }

    /**
     * Playlists returned by queryLiked(true, filterString) are linked at positions 0, 1, 2 and so
     * on, in cursor order. use closes the cursor, and your_playlists is appended only when at
     * least one row came back.
     */
    private fun linkPlaylistsToFilter(appData: MusicDatabase, filter: SearchFilter) {
        App2
            .getDatabase().playlistDao
            .queryLiked(true, filter.filterString).use { playlists ->
            if (playlists.count() > 0) {
                appData.beginTransaction().use {
                    var position = 0

                    for (playlist in playlists) {
                        appData.searchFilterPlaylistLink.insert(
                            SearchFilterPlaylistLink(
                                filter,
                                playlist,
                                position++
                            )
                        )
                    }

                    it.commit()
                }

                resultCategories += PromoSection.your_playlists
            }
        }
    }

    /**
     * Logs the single no_results section when nothing was appended; otherwise it spreads all
     * collected sections into one logSearch call.
     */
    private fun publishResults() {
        if (resultCategories.isEmpty()) {
            App2.getAnalytics()
                    .logSearch(PromoSection.no_results)
            return
        }

        App2.getAnalytics().logSearch(*resultCategories)
    }

    /**
     * Replaces the filter's track links: existing links are deleted and the matching local tracks
     * are inserted at positions 0 to n-1, so three tracks get 0, 1 and 2.
     */
    private fun linkTracksToFilter(appData: MusicDatabase, filter: SearchFilter) {
        val result =
                App2.getDatabase().trackDao.listTracks(
                    AllMyTracks.INSTANCE.tracksScope,
                        TrackState.ALL,
                    filter.filterString,
                    0,
                    -1
                )
        val tracks = result.toList()

        if (tracks.size > 0) {
            appData.beginTransaction().use {
                var position = 0
                appData.searchFilterTrackLink.deleteByParent(filter)

                (tracks).forEach { track ->
                    appData.searchFilterTrackLink
                        .insert(SearchFilterTrackLink(filter, track, position++))
                }

                it.commit()
            }
            resultCategories += PromoSection.your_tracks
        } else {
            // With no matching tracks, the old links are deleted outside any transaction and no
            // category is added.
            appData.searchFilterTrackLink.deleteByParent(filter)
        }

        Logger2.reset()
    }

    /**
     * Requests the first page (limit 5, null cursor) and links every returned track to the id. The
     * id must resolve to a SearchQuery entity, or the cast throws.
     */
    private fun loadSearchResults(appData: MusicDatabase, id: SearchQueryId) {
        val api = App2.getMusicApi()
        val searchQuery = id.asEntity(appData) as SearchQuery

        val mi = api.searchTracks(searchQuery.queryString, 5, null).execute()

        if (mi.code() == 200) {
            val response = mi.body() ?: throw BodyIsNullException()

            val tracks = response.data.tracks

            appData.beginTransaction().use {
                ContentMerger.instance.linkTracksAll(
                    appData.searchQueryTrackLink,
                    id, tracks
                )
                it.commit()
            }
        } else {
            throw ApiException3(mi)
        }
    }

    companion object {
        /**
         * Shared by all managers and created on the first non-empty debounceSuggestions call.
         */
        private var debouncer: RepeatingTask? = null

        /**
         * Volatile because the task on the scheduled executor reads these fields, while
         * debounceSuggestions callers write them.
         */
        @Volatile
        private var pendingSuggestionQuery: String? = null

        @Volatile
        private var pendingSuggestionManager: SearchQueryManager? = null

        /**
         * The SearchQuery built here is only handed to queryEvent handlers; this method does not
         * write it to the database.
         */
        private fun saveQueryAndNotify(
            searchQueryString: String,
            searchManager: SearchQueryManager
        ) {
            val query = SearchQuery(searchQueryString)
            var filter: SearchFilter?

            filter = App2
                .getDatabase().searchFilterDao.findByFilterString(searchQueryString)

            if (filter == null) {
                filter = SearchFilter(searchQueryString)
                App2.getDatabase().searchFilterDao.insert(filter)
            }

            searchManager.linkTracksToFilter(App2.getDatabase(), filter)
            searchManager.queryEvent(query)
        }

        /**
         * Companion entry points to private members: loadTracks is used by the onTracklistChanged
         * task, and publishCurrentResults by SearchQueryTask.
         */
        fun loadTracks(searchManager: SearchQueryManager, appData: MusicDatabase, id: SearchQueryId) {
            searchManager.loadSearchResults(appData, id)
        }

        fun publishCurrentResults(searchManager: SearchQueryManager) {
            searchManager.publishResults()
        }
    }
}
