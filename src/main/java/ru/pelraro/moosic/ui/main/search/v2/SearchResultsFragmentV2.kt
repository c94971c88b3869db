/*
 * Runs a search screen: a query field, an action button that switches between voice search and
 * clearing, and one RecyclerView whose MusicListAdapter gets a new data source for each mode. The
 * modes are search history, suggestions, an empty placeholder while a search runs, and results.
 * Typing goes through SearchTextWatcher to debounced suggestions. The Enter key, a tapped
 * suggestion, voice recognition or a query argument lead to setSearchQuery and performSearch.
 * Results and suggestions come back through onQueryChanged and onSuggestions, which are registered
 * in onStart and removed in onStop. updateList turns the kind of source and its size into a
 * SearchState for applyState, and the per-type qids from the last query are stamped onto
 * statistics info when tracks, artists and albums are acted on.
 */
package ru.pelraro.moosic.ui.main.search.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import java.util.Locale
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistView
import ru.pelraro.moosic.model.entities.MusicActivityId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.RadioRootId
import ru.pelraro.moosic.model.entities.SearchFilter
import ru.pelraro.moosic.model.entities.SearchQuery
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.main.search.SearchSuggestionsDataSource
import unnamed.AlbumMenuDialog
import unnamed.ClickTarget
import unnamed.DimensUtils
import unnamed.ArtistMenuDialog
import unnamed.ArtistMenuHost
import unnamed.AlbumMenuCallback
import unnamed.BlockItemsAdapter
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ErrorCode
import unnamed.CrashReporter
import unnamed.ActivityHost2
import unnamed.SearchResultsListCallback
import unnamed.ListOpener
import unnamed.PlaylistActionsListener
import unnamed.PlaylistMenuDialog
import unnamed.ReadinessCheck
import unnamed.SearchQueryManager
import unnamed.ScreenHost
import unnamed.SearchResultsBinding2
import unnamed.SearchResultsDataSourceProvider
import unnamed.SearchSuggestions
import unnamed.ListeningSource
import unnamed.TracklistSourceParams
import unnamed.TrackMenuView
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.App2
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset
import unnamed.setTopMargin

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-argument constructor.
 * The platform uses that constructor to recreate a fragment, and standalone is not saved, so
 * newInstance and any recreated instance have standalone false and isReady returns false.
 */
class SearchResultsFragmentV2(
    private val standalone: Boolean = false
) : BaseFragment(), ReadinessCheck, SearchQueryManager.SuggestionsHandler,
    SearchQueryManager.SearchQueryHandler, ActivityHost2, TrackActions, AlbumMenuCallback,
    PlaylistActionsListener, ArtistMenuHost, EntityActions, ListOpener, ScreenHost, SearchResultsListCallback {

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException, so callbacks that may run later must check before
     * touching views.
     */
    private var _binding: SearchResultsBinding2? = null
    private val binding: SearchResultsBinding2
        get() = _binding!!

    /**
     * Returns null once onDestroyView has cleared the binding and the adapter, which is why
     * onSaveInstanceState uses the null-safe form while most other callers use !!.
     */
    private val listAdapter: MusicListAdapter?
        get() = _binding?.list?.adapter as MusicListAdapter?

    override fun getAdapter(): MusicListAdapter? = listAdapter

    /**
     * Read from App2 on every access rather than cached in a field.
     */
    private val statistics
        get() = App2.getAnalytics()

    /**
     * Used only for its searchQueryDao, to look up queries that were already run.
     */
    private val currentUser
        get() = App2.getDatabase()

    /**
     * The shared manager that runs searches and debounces suggestions; its queryEvent and
     * suggestionsEvent are subscribed to only between onStart and onStop.
     */
    private val searchQueryManager: SearchQueryManager
        get() = App2.getDataManager().appServices.searchQueryManager

    /**
     * True while the server is reachable (as the V1 screen decides); read on every access, so the
     * next performSearch follows the current state. Offline, the search runs on local data only.
     */
    private val serverReachable: Boolean
        get() = App2.getSearchEngine().isActive()

    /**
     * Backs isSingleTracklist and setDeleteConfirmationShown. It is saved under
     * KEY_SINGLE_TRACKLIST_CONFIRMED and read back in onCreate, so the choice survives recreation.
     */
    private var deleteTrackFileConfirmed = false

    /**
     * Backs isDontShowAgain and setDontAskAgain, and is saved and restored under KEY_CONFIRMED.
     */
    private var deleteFromOtherTracklistsConfirmed = false

    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    override fun isDontShowAgain(): Boolean = deleteFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteFromOtherTracklistsConfirmed = value
    }

    /**
     * In applyState each state shows at most one of progress, errorMessage and
     * searchHistoryPlaceholder. The list stays visible only in NONE.
     */
    enum class SearchState {
        NONE, IN_PROGRESS, ERROR, EMPTY_SEARCH_HISTORY
    }

    /**
     * Only onTextChanged reacts. The enabled flag lets setSearchQuery put text into the field
     * without that text causing a suggestions request or a reload of history.
     */
    inner class SearchTextWatcher: TextWatcher {
        private var enabled = true

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!enabled) {
                return
            }

            // Any non-empty text counts, even text made only of spaces. For example, "  " passes
            // this check, and after trimEnd an empty string is sent for suggestions.
            if (s != null && s.isNotEmpty()) {
                // Makes the start_typing_query tap event fire once per round of typing.
                // setSearchQuery and a voice result reset the flag.
                if (!typingStarted) {
                    statistics.mainTapEvents.trackWidgetTap(ClickTarget.start_typing_query)
                    typingStarted = true
                }

                updateSuggestions(s.toString().trimEnd())
                binding.actionButton.setImageResource(R.drawable.ic_close)
                binding.actionButton.visibility = View.VISIBLE
            } else {
                // Clearing the field brings back the history list and the voice icon. The icon is
                // hidden when the device has no voice search.
                updateList(SearchHistoryDataSource(this@SearchResultsFragmentV2, false, ListeningSource.search_history_block))
                binding.actionButton.setImageResource(R.drawable.ic_voice_search)
                binding.actionButton.visibility = if (voiceSearchSupported) View.VISIBLE else View.GONE
            }
        }

        fun setEnabled(isEnabled: Boolean) {
            enabled = isEnabled
        }
    }

    /**
     * One instance is kept so that onStop removes the same object that onStart added.
     */
    private val textWatcher = SearchTextWatcher()
    private var typingStarted: Boolean = false

    /**
     * The query id of each result type comes from the last SearchQuery delivered to
     * onQueryChanged. These ids stay null until then, are saved across recreation, and replace the
     * qid passed into track, artist and album callbacks.
     */
    private var trackQid: String? = null
    private var artistQid: String? = null
    private var albumQid: String? = null
    /**
     * Evaluated once, when the fragment is constructed.
     */
    private val voiceSearchSupported = DimensUtils.isVoiceSearchAvailable()

    override fun getMainActivity(): MainActivity? =
        ActivityHost2.DefaultImpls.getMainActivity(this)

    /**
     * Uses the EntityActions implementation; the qualified super call names which supertype's body
     * runs. The many one-line overrides below follow the same pattern.
     */
    override fun onAlbumShareClick(albumId: AlbumId, position: Int) {
        super<EntityActions>.onAlbumShareClick(albumId, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved state, both confirmation flags stay false and the three qids are null.
        savedInstanceState?.let {
            deleteTrackFileConfirmed = it.getBoolean(KEY_SINGLE_TRACKLIST_CONFIRMED)
        }
        deleteFromOtherTracklistsConfirmed = savedInstanceState?.getBoolean(KEY_CONFIRMED) ?: false

        // These literal keys must match the ones written in onSaveInstanceState.
        trackQid = savedInstanceState?.getString("track_qid")
        albumQid = savedInstanceState?.getString("album_qid")
        artistQid = savedInstanceState?.getString("artist_qid")
    }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchResultsBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the list, wires the controls, then either runs the query from the arguments or
     * focuses the field for typing. On recreation it restores the text, the scroll position and
     * the item states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsListener { _, insets ->
            view.setTopMargin(insets.getBottomInset())
        }

        // A new adapter is made for each view. It starts with no data source until updateList
        // assigns one.
        val adapter = MusicListAdapter()

        binding.list.adapter = adapter

        // Starting a drag on the list hides the keyboard, but only if the query field still has
        // focus.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(binding.searchQueryView)
                }
            }
        })

        // History is shown first. A query argument below replaces it through setSearchQuery.
        updateList(SearchHistoryDataSource(this, false, ListeningSource.search_history_block))

        binding.backButton.setOnClickListener {
            mainActivity?.onBackPressed()
        }

        // With empty text the button starts voice search. Any other text clears the field and
        // shows history again.
        binding.actionButton.setOnClickListener {
            val text = binding.searchQueryView.text
            if (text != null && text.isEmpty()) {
                statistics.mainTapEvents.trackWidgetTap(ClickTarget.search_voice)
                startVoiceSearch()
            } else {
                showSearchHistory()
            }
        }

        binding.actionButton.visibility = if (voiceSearchSupported) View.VISIBLE else View.GONE

        binding.searchQueryView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning true for Enter uses both key-down and key-up, but work happens only on
        // ACTION_UP, so one press runs one search. Text made only of spaces is ignored; "rock  "
        // is searched as "rock".
        binding.searchQueryView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    statistics.mainTapEvents.trackWidgetTap(ClickTarget.search_enter)

                    if ((binding.searchQueryView.text?.trimEnd() ?: "").isNotEmpty()) {
                        hideKeyboard(binding.searchQueryView)
                        performSearch(binding.searchQueryView.text.toString().trimEnd())
                    }
                }
                true
            } else {
                false
            }
        }

        // The argument is set by newInstance and updated by performSearch and showSearchHistory.
        // Without a non-blank query the field is focused and the keyboard shown, and isAdded is
        // checked in case the fragment has been removed by then.
        val query = requireArguments().getString(KEY_QUERY)
        if (query != null && query.trim().isNotEmpty()) {
            setSearchQuery(query)
        } else {
            activity?.runOnUiThread {
                if (!isAdded) {
                    return@runOnUiThread
                }
                binding.searchQueryView.requestFocus()
                DimensUtils.showKeyboard(binding.searchQueryView)
            }
        }

        // This runs before onStart attaches the text watcher, so setting the text here does not
        // start a suggestions request. A null query leaves the field empty.
        if (savedInstanceState != null) {
            binding.searchQueryView.setText(query)
            savedInstanceState.getParcelable<Parcelable?>(KEY_LIST_STATE)?.let {
                binding.list.layoutManager?.onRestoreInstanceState(it)
            }

            // getParcelableArray returns null when nothing was saved. The safe cast then skips
            // restoring item states.
            @Suppress("UNCHECKED_CAST")
            (savedInstanceState.getParcelableArray(KEY_ITEMS_SAVED_STATE) as? Array<Parcelable?>)?.let {
                adapter.setSavedStates(it)
            }
        }
    }

    /** A tapped suggestion row is searched for. */
    override fun showMessage(message: String) = setSearchQuery(message)

    /**
     * Puts a query in the field and shows results, either stored or new. It needs the binding and
     * the arguments to exist.
     */
    fun setSearchQuery(queryString: String) {
        typingStarted = false
        hideKeyboard(binding.searchQueryView)
        // The watcher is switched off around setText. Otherwise the new text would request
        // suggestions and replace the results list.
        textWatcher.setEnabled(false)
        binding.searchQueryView.setText(queryString)
        binding.searchQueryView.setSelection(queryString.length)
        binding.actionButton.setImageResource(if (queryString.isEmpty()) R.drawable.ic_voice_search else R.drawable.ic_close)
        // The button is hidden only when the text is empty and voice search is unsupported;
        // otherwise the voice or close icon is shown.
        binding.actionButton.visibility = if (queryString.isEmpty() && !voiceSearchSupported) View.GONE else View.VISIBLE
        textWatcher.setEnabled(true)


        // A stored query is reused only when the force flag is off. newInstance sets the flag, so
        // the first query on a new screen always goes to performSearch; onQueryChanged clears the
        // flag later.
        if (currentUser.searchQueryDao.hasQueryString(queryString) && !requireArguments().getBoolean(KEY_FORCE_SEARCH)) {
            updateList(SearchResultsDataSourceProvider(currentUser.searchQueryDao.findByQueryString(queryString)!!, listAdapter!!, this))
        } else {
            performSearch(queryString)
        }
    }

    /**
     * Returns the source recorded for the item's group in grouped results, search_history_block
     * for history, and None for any other data source.
     */
    override fun getSourceScreen(position: Int): ListeningSource {
        val dataSource = listAdapter!!.dataSource

        return if (dataSource is TrackArtistListenerGroup) {
            dataSource.getDataSource(position).sourceScreen
        } else if (dataSource is SearchHistoryDataSource) {
            ListeningSource.search_history_block
        } else {
            ListeningSource.None
        }
    }

    /**
     * Swaps the whole data source and refreshes everything. An empty results source shows the
     * empty-results error. Empty history shows its placeholder, and the empty BlockItemsAdapter
     * from performSearch shows progress. Any other empty source, such as empty suggestions, keeps
     * the current state, and a non-empty source always gives NONE.
     */
    private fun updateList(dataSource: DataSource3) {
        with (listAdapter!!) {
            this.dataSource = dataSource
            notifyDataSetChanged()
        }

        if (dataSource.count == 0) {
            if (dataSource is SearchResultsDataSourceProvider) {
                binding.errorMessage.text = getString(R.string.error_empty_search_results)
                applyState(SearchState.ERROR)
            } else if (dataSource is SearchHistoryDataSource) {
                applyState(SearchState.EMPTY_SEARCH_HISTORY)
            } else if (dataSource is BlockItemsAdapter) {
                applyState(SearchState.IN_PROGRESS)
            }
        } else {
            applyState(SearchState.NONE)
        }
    }

    /**
     * The first when sets the three indicators, and the second hides the list for every state
     * except NONE. The list is shown again only by the NONE branch.
     */
    private fun applyState(state: SearchState) {
        when (state) {
            SearchState.NONE -> {
                with (binding) {
                    progress.visibility = View.GONE
                    errorMessage.visibility = View.GONE
                    searchHistoryPlaceholder.visibility = View.GONE
                    list.visibility = View.VISIBLE
                }
            }
            SearchState.IN_PROGRESS -> {
                with (binding) {
                    progress.visibility = View.VISIBLE
                    errorMessage.visibility = View.GONE
                    searchHistoryPlaceholder.visibility = View.GONE
                }
            }
            SearchState.ERROR -> {
                with (binding) {
                    progress.visibility = View.GONE
                    errorMessage.visibility = View.VISIBLE
                    searchHistoryPlaceholder.visibility = View.GONE
                }
            }
            SearchState.EMPTY_SEARCH_HISTORY -> {
                with (binding) {
                    progress.visibility = View.GONE
                    errorMessage.visibility = View.GONE
                    searchHistoryPlaceholder.visibility = View.VISIBLE
                }
            }
        }

        when (state) {
            SearchState.NONE -> {}
            SearchState.IN_PROGRESS, SearchState.ERROR, SearchState.EMPTY_SEARCH_HISTORY -> binding.list.visibility = View.GONE
        }
    }

    /**
     * Clearing the text also removes KEY_QUERY, so a recreated view does not search the old query
     * again. History is then loaded directly as well as through the watcher.
     */
    private fun showSearchHistory() {
        binding.searchQueryView.text?.clear()
        requireArguments().remove(KEY_QUERY)
        binding.searchQueryView.requestFocus()
        DimensUtils.showKeyboard(binding.searchQueryView)
        updateList(SearchHistoryDataSource(this, false, ListeningSource.search_history_block))
    }

    /**
     * Hides the keyboard only if the view is focused, so the many callers can run it without
     * checking first.
     */
    private fun hideKeyboard(view: View) {
        if (view.hasFocus()) {
            view.clearFocus()
            DimensUtils.hideKeyboard(requireActivity())
        }
    }

    /**
     * Suggestions that no longer match the trimmed text are dropped. For example, a reply for
     * "beat" that arrives after the user typed "beatl" is ignored. isAdded is checked again inside
     * the posted block because the fragment may be detached before it runs.
     */
    override fun onSuggestions(searchSuggestions: SearchSuggestions) {
        if (!isAdded) {
            return
        }

        if (binding.searchQueryView.text.toString().trimEnd() != searchSuggestions.query) {
            return
        }

        activity?.runOnUiThread {
            if (!isAdded) {
                return@runOnUiThread
            }
            // Set explicitly because updateList keeps the current state for an empty suggestion
            // list. This keeps the list area visible instead of a leftover progress or error
            // state.
            applyState(SearchState.NONE)
            updateList(SearchSuggestionsDataSource(searchSuggestions.suggestions, this))
        }
    }

    /**
     * A query for different text is ignored. A null query gets past that check, clears all three
     * qids, and leaves the list as it is.
     */
    override fun onQueryChanged(query: SearchQuery?) {
        if (!isAdded) {
            return
        }

        if (query != null && binding.searchQueryView.text.toString().trimEnd() != query.queryString) {
            return
        }

        trackQid = query?.trackQid
        artistQid = query?.artistQid
        albumQid = query?.albumQid

        activity?.runOnUiThread {
            if (!isAdded) {
                return@runOnUiThread
            }
            // Clearing the force flag lets a later setSearchQuery with the same text reuse this
            // stored result instead of searching again.
            requireArguments().putBoolean(KEY_FORCE_SEARCH, false)
            applyState(SearchState.NONE)
            if (query != null) {
                updateList(SearchResultsDataSourceProvider(query, listAdapter!!, this))
            }
        }
    }

    /**
     * Asks a speech recognizer for web-search style text in the default locale's language tag. The
     * result arrives in onActivityResult under the same request code.
     */
    private fun startVoiceSearch() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        startActivityForResult(intent, ErrorCode.VOICE_SEARCH.code())
    }

    /**
     * Only the first recognition result is used and passed to setSearchQuery. A cancelled request,
     * missing data or an empty result list all show the common error toast. Other request codes go
     * to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ErrorCode.VOICE_SEARCH.code()) {
            typingStarted = false
            when {
                resultCode == Activity.RESULT_OK ->
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { it[0] }
                        ?.also {
                            setSearchQuery(it)
                        }
                        ?: showDebugMessage()
                else -> showDebugMessage()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showDebugMessage() {
        ToastMessage(R.string.error_common).show()
    }

    override fun onRangeChanged(firstVisible: Int, lastVisible: Int) {
        super<EntityActions>.onRangeChanged(firstVisible, lastVisible)
    }

    /**
     * The item at the position must be a TappableItem; any other item type throws
     * ClassCastException.
     */
    override fun onTabSelected(position: Int) {
        val item = listAdapter!!.dataSource[position]
        statistics.mainTapEvents.trackWidgetTap((item as TappableItem).tap)
    }

    override fun addToPlaylist(albumId: AlbumId, hc: TracklistSourceParams) {
        super<AlbumMenuCallback>.addToPlaylist(albumId, hc)
    }

    /**
     * A SearchQuery can open tracks, albums or artists, each with its own stored qid. A
     * SearchFilter can open only tracks. Any other list type throws, while any other entity is
     * only reported to CrashReporter.
     */
    override fun openFullList(entity: Any?, listType: MusicPage.ListType) {
        if (entity is SearchQuery) {
            when (listType) {
                MusicPage.ListType.TRACKS -> mainActivity?.openTracklist(entity, listType, trackQid)
                MusicPage.ListType.ALBUMS -> mainActivity?.openAlbumList(entity, listType, albumQid)
                MusicPage.ListType.ARTISTS -> mainActivity?.openArtists(entity, artistQid)
                else -> throw RuntimeException("Unknown type: $listType")
            }
        } else if (entity is SearchFilter) {
            when (listType) {
                MusicPage.ListType.TRACKS -> mainActivity?.openTracklist(entity, listType)
                else -> throw RuntimeException("Unknown type: $listType")
            }
        } else {
            CrashReporter.INSTANCE.logException(RuntimeException("WTF?"), true)
        }
    }

    override fun playPerson(personId: PersonId) {
        super<PlaylistActionsListener>.playPerson(personId)
    }

    override fun unlikePlaylist(playlistId: PlaylistId) {
        super<PlaylistActionsListener>.unlikePlaylist(playlistId)
    }

    override fun openPlaylistInfo(playlistId: PlaylistId) {
        super<PlaylistActionsListener>.openPlaylistInfo(playlistId)
    }

    override fun addToQueue(playlistId: PlaylistId) {
        super<PlaylistActionsListener>.addToQueue(playlistId)
    }

    override fun openCompilationActivity(compilationId: MusicActivityId) {
        super<EntityActions>.openCompilationActivity(compilationId)
    }

    override fun openPlaylistWithStat(playlistId: PlaylistId, statInfo: TracklistSourceParams, radioSource: PlaylistId?) {
        super<PlaylistActionsListener>.openPlaylistWithStat(playlistId, statInfo, radioSource)
    }

    override fun openPlaylistScreen(playlistId: PlaylistId) {
        super<PlaylistActionsListener>.openPlaylistScreen(playlistId)
    }

    override fun handleOpenClick(personId: PersonId) {
        super<EntityActions>.handleOpenClick(personId)
    }

    override fun openPerson(personId: PersonId) {
        super<PlaylistActionsListener>.openPerson(personId)
    }

    override fun handlePlayClick(personId: PersonId, position: Int) {
        super<EntityActions>.handlePlayClick(personId, position)
    }

    override fun playPlaylist(playlistId: PlaylistId, statInfo: TracklistSourceParams) {
        super<PlaylistActionsListener>.playPlaylist(playlistId, statInfo)
    }

    /**
     * The list state and item states are saved only while the binding exists. The literal qid
     * keys must match the ones read in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SINGLE_TRACKLIST_CONFIRMED, deleteTrackFileConfirmed)
        _binding?.let { outState.putParcelable(KEY_LIST_STATE, it.list.layoutManager!!.onSaveInstanceState()) }
        listAdapter?.let { outState.putParcelableArray(KEY_ITEMS_SAVED_STATE, it.collectSavedStates()) }
        outState.putBoolean(KEY_CONFIRMED, deleteFromOtherTracklistsConfirmed)
        outState.putString("track_qid", trackQid)
        outState.putString("album_qid", albumQid)
        outState.putString("artist_qid", artistQid)
    }

    /**
     * Subscribes to both manager events and attaches the watcher. Because this happens after
     * onViewCreated, text set during view creation does not reach the watcher.
     */
    override fun onStart() {
        super.onStart()

        searchQueryManager.queryEvent += this
        searchQueryManager.suggestionsEvent += this
        binding.searchQueryView.addTextChangedListener(textWatcher)

        mainActivity?.setupRecyclerPadding(binding.list)
    }

    override fun addTrackToPlaylist(playlist: Playlist, track: TrackId) {
        super<TrackActions>.addTrackToPlaylist(playlist, track)
    }

    override fun playTrackInPlaylist(trackId: TrackId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super<TrackActions>.playTrackInPlaylist(trackId, statInfo, playlistId)
    }

    override fun playTrackFromTracklist2(track: MusicTrack, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        super<TrackActions>.playTrackFromTracklist2(track, tracklistId, statInfo)
    }

    override fun saveTrack(trackId: TrackId) {
        super<TrackActions>.saveTrack(trackId)
    }

    override fun removeTrack(trackId: TrackId) {
        super<TrackActions>.removeTrack(trackId)
    }

    override fun deleteTrack(trackId: TrackId, onRemoved: (() -> Unit)?) {
        super<EntityActions>.deleteTrack(trackId, onRemoved)
    }

    /**
     * Reverses onStart, so manager events stop reaching this fragment while it is stopped.
     */
    override fun onStop() {
        super.onStop()

        binding.searchQueryView.removeTextChangedListener(textWatcher)
        searchQueryManager.queryEvent -= this
        searchQueryManager.suggestionsEvent -= this
    }

    /**
     * After the binding is cleared, listAdapter returns null and reading binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.list.adapter = null
        binding.root.removeCallbacks(null)
        _binding = null
    }

    override fun onTrackClick(track: AbsTrackImpl, position: Int, queuePosition: Int, radioSource: Boolean) {
        super<EntityActions>.onTrackClick(track, position, queuePosition, radioSource)
    }

    override fun onTrackLongClick(trackId: TrackId, position: Int, queuePosition: Int) {
        super<EntityActions>.onTrackLongClick(trackId, position, queuePosition)
    }

    override fun downloadTrack(trackId: TrackId) {
        super<EntityActions>.downloadTrack(trackId)
    }

    /**
     * Changes the caller's statInfo in place before delegating, setting the track qid, the entity
     * type "track" and the track's server id. deleteTrack and playTrackFromTracklist do the same.
     */
    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, fromPositionInQueue: Boolean) {
        statInfo.qid = trackQid
        statInfo.entityType = "track"
        statInfo.serverId = track.serverId
        super<EntityActions>.showTrackMenu(track, statInfo, fromPositionInQueue)
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        statInfo.qid = trackQid
        statInfo.entityType = "track"
        statInfo.serverId = trackId.serverId
        super<EntityActions>.deleteTrack(trackId, tracklistId, statInfo)
    }

    override fun toggleLike(track: AbsTrackImpl, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super<EntityActions>.toggleLike(track, statInfo, playlistId)
    }

    /**
     * The qid argument is not used; the artistQid stored from the last query is passed on instead.
     */
    override fun onArtistClick(artistId: ArtistId, position: Int, dataSource: MusicUnit?, qid: String?) {
        super<EntityActions>.onArtistClick(artistId, position, dataSource, artistQid)
    }

    override fun showArtistOptions(artistId: ArtistId, position: Int) {
        super<EntityActions>.showArtistOptions(artistId, position)
    }

    override fun onArtistPlay(artistId: ArtistId, position: Int) {
        super<EntityActions>.onArtistPlay(artistId, position)
    }

    override fun onArtistStat(artist: ArtistId, hc: TracklistSourceParams) {
        super<ArtistMenuHost>.onArtistStat(artist, hc)
    }

    override fun onArtistMenuClick(artist: Artist) {
        super<ArtistMenuHost>.onArtistMenuClick(artist)
    }

    /**
     * Statistics info for the artist menu gets the listening source at the position, the artist
     * qid, the entity type and the server id, and this fragment handles the dialog's actions.
     */
    override fun showArtistMenu(artist: Artist, position: Int) {
        val statInfo = TracklistSourceParams(getListeningSource(position))
        statInfo.qid = artistQid
        statInfo.entityType = "artist"
        statInfo.serverId = artist.serverId
        val activity = requireActivity()
        ArtistMenuDialog(activity, artist, statInfo, this).show()
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun onAlbumRemoveClick(albumId: AlbumId, position: Int) {
        super<EntityActions>.onAlbumRemoveClick(albumId, position)
    }

    /**
     * Here the statistics info carries only the listening source for the position.
     */
    override fun showAlbumMenu(albumId: AlbumId, position: Int) {
        val activity = requireActivity()
        val statInfo = TracklistSourceParams(getListeningSource(position))
        AlbumMenuDialog(activity, albumId, statInfo, this).show()
    }

    override fun onTracklistMenuClick(tracklist: PlaylistTracklistImpl, position: Int) {
        super<EntityActions>.onTracklistMenuClick(tracklist, position)
    }

    override fun openMyMusic(album: AlbumId) {
        super<AlbumMenuCallback>.openMyMusic(album)
    }

    override fun addAlbum(albumId: AlbumId, statInfo: TracklistSourceParams) {
        super<AlbumMenuCallback>.addAlbum(albumId, statInfo)
    }

    /**
     * The qid argument is replaced by albumQid, as it is in the two album callbacks that follow.
     */
    override fun onAlbumPlayClick(album: AlbumListItemView, sourceScreen: ListeningSource, qid: String?) {
        super<EntityActions>.onAlbumPlayClick(album, sourceScreen, albumQid)
    }

    override fun onAlbumPlayClickAt(album: AlbumListItemView, position: Int, qid: String?) {
        super<EntityActions>.onAlbumPlayClickAt(album, position, albumQid)
    }

    override fun onAlbumClick(albumId: AlbumId, sourceScreen: ListeningSource, qid: String?) {
        super<EntityActions>.onAlbumClick(albumId, sourceScreen, albumQid)
    }

    override fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource) {
        mainActivity?.openAlbum(albumId, sourceScreen)
    }

    override fun playTrackFromTracklist(track: MusicTrack, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        statInfo.qid = trackQid
        statInfo.entityType = "track"
        statInfo.serverId = track.serverId
        super<EntityActions>.playTrackFromTracklist(track, tracklistId, statInfo)
    }

    override fun openTracklist(filter: PlaylistTracklistImpl, sourceScreen: ListeningSource) {
        super<EntityActions>.openTracklist(filter, sourceScreen)
    }

    override fun onAlbumAddClick(albumId: AlbumId, position: Int) {
        super<EntityActions>.onAlbumAddClick(albumId, position)
    }

    override fun onRadioRootClick(radioRootId: RadioRootId, positionInList: Int) {
        super<EntityActions>.onRadioRootClick(radioRootId, positionInList)
    }

    override fun onPlaylistDownloadClick(playlistId: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistDownloadClick(playlistId, position)
    }

    override fun onPlaylistSourceClick(
        playlistId: PlaylistId,
        sourceScreen: ListeningSource,
        unit: MusicUnit?,
    ) {
        super<EntityActions>.onPlaylistSourceClick(playlistId, sourceScreen, unit)
    }

    override fun onPlaylistClick(playlistId: PlaylistId, position: Int, unit: MusicUnit?) {
        super<EntityActions>.onPlaylistClick(playlistId, position, unit)
    }

    override fun onPlaylistViewClick(playlistView: PlaylistView) {
        super<EntityActions>.onPlaylistViewClick(playlistView)
    }

    override fun showEntity(entityId: EntityId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super<EntityActions>.showEntity(entityId, statInfo, playlistId)
    }

    override fun onPlaylistLongClick(playlist: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistLongClick(playlist, position)
    }

    /**
     * Opens the playlist menu dialog, with this fragment as its listener, rather than acting on
     * the playlist directly.
     */
    override fun onPlaylistDeleteClick(playlistId: PlaylistId, position: Int) {
        val activity = requireActivity()
        val statInfo = TracklistSourceParams(getListeningSource(position))
        PlaylistMenuDialog(activity, playlistId, statInfo, this).show()
    }

    override fun onPlaylistClick(dynamicPlaylistId: DynamicPlaylistId, position: Int) {
        super<EntityActions>.onPlaylistClick(dynamicPlaylistId, position)
    }

    override fun onPlaylistMenuClick(view: DynamicPlaylistView, position: Int) {
        super<EntityActions>.onPlaylistMenuClick(view, position)
    }

    override fun openTracklist(tracklist: DownloadableTracklist, sourceScreen: ListeningSource) {
        super<EntityActions>.openTracklist(tracklist, sourceScreen)
    }

    override fun downloadTracklist(tracklist: DownloadableTracklist) {
        super<EntityActions>.downloadTracklist(tracklist)
    }

    override fun removePlaylist(playlistId: PlaylistId) {
        super<PlaylistActionsListener>.removePlaylist(playlistId)
    }

    /**
     * The manager debounces these calls, and suggestions come back through onSuggestions, which
     * drops any that no longer match the text.
     */
    fun updateSuggestions(queryString: String) {
        searchQueryManager.debounceSuggestions(queryString)
    }

    /**
     * With serverReachable, the empty BlockItemsAdapter puts the screen into IN_PROGRESS
     * until onQueryChanged delivers results. The query is stored in the arguments so a recreated
     * fragment restores this text.
     */
    private fun performSearch(queryString: String) {
        // Offline, the search runs without the progress placeholder and without storing KEY_QUERY.
        if (!serverReachable) {
            searchQueryManager.search(queryString)
        } else {
            // An empty BlockItemsAdapter makes updateList choose IN_PROGRESS, so progress shows
            // and the list hides until results arrive.
            updateList(BlockItemsAdapter(emptyList(), this))
            requireArguments().putString(KEY_QUERY, queryString)
            searchQueryManager.executeSearch(queryString)
        }
    }

    override fun isLoading(): Boolean = super<EntityActions>.isLoading()

    override fun onAttached() {
        super<EntityActions>.onAttached()
    }

    override fun close() {
        super<EntityActions>.close()
    }

    override fun handleItemPosition(position: Int) {
        super<EntityActions>.handleItemPosition(position)
    }

    /**
     * Reloading history after it is cleared gives an empty source, which shows the history
     * placeholder.
     */
    override fun onSearchHistoryCleared() {
        if (!isAdded) {
            return
        }
        updateList(SearchHistoryDataSource(this, false, ListeningSource.search_history_block))
    }

    // Returns false when the list is already at the top, otherwise scrolls it there
    override fun isAvailable(): Boolean {
        // Assumes the list uses a LinearLayoutManager; any other layout manager makes this cast
        // throw.
        if ((binding.list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
            return false
        }
        binding.list.scrollToPosition(0)
        return true
    }

    override fun getTracklistIdAt(position: Int): TracklistId {
        // Throws when the item at this position has no tracklist id.
        return listAdapter!!.getTracklistId(position)!!
    }

    /**
     * Also hides the keyboard once playback has been handed off.
     */
    override fun playTracklist(tracklistItem: TracklistItem, position: Int) {
        super<EntityActions>.playTracklist(tracklistItem, position)
        hideKeyboard(binding.searchQueryView)
    }

    /**
     * The qid argument is replaced by the stored trackQid.
     */
    override fun playTracklistItemAt(tracklistItem: TracklistItem, position: Int, qid: String?) {
        super<EntityActions>.playTracklistItemAt(tracklistItem, position, trackQid)
    }

    /**
     * Keys for the arguments and for the saved-state Bundle. The three qid keys are literals in
     * onCreate and onSaveInstanceState instead.
     */
    companion object {
        private const val KEY_QUERY = "search_query_string"
        private const val KEY_FORCE_SEARCH = "force_search"
        private const val KEY_CONFIRMED = "delete_track_from_other_tracklists_confirmed_state"
        private const val KEY_SINGLE_TRACKLIST_CONFIRMED = "delete_track_file_confirmed_state"
        private const val KEY_LIST_STATE = "state_list"
        private const val KEY_ITEMS_SAVED_STATE = "state_items_states"

        /**
         * Sets the force flag so the first setSearchQuery searches even when a stored result for
         * the same text exists.
         */
        fun newInstance(queryString: String) = SearchResultsFragmentV2().also {
            it.arguments = Bundle().also {
                it.putString(KEY_QUERY, queryString)
                it.putBoolean(KEY_FORCE_SEARCH, true)
            }
        }
    }

    /**
     * Returns the constructor's standalone value, which is false unless it was passed in
     * explicitly.
     */
    override fun isReady(): Boolean = standalone
}
