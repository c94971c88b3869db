/*
 * Runs a search screen with one text field and one list. The list's data source is swapped between
 * stored history, live suggestions and search results through the dataSource property. Typing
 * sends debounced suggestion requests to the search query manager, and replies come back through
 * onSuggestions. Enter, a tapped suggestion row or a voice result calls setSearchQuery or
 * performSearch, and finished searches arrive in onQueryChanged. The manager's query and
 * suggestion listeners and the text watcher are added in onResume and removed in onPause. The
 * track, album and artist qids of the last accepted query are attached to later clicks and stat
 * parameters, and they are kept across saved state.
 */
package ru.pelraro.moosic.ui.main.search.v1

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
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl
import ru.pelraro.moosic.model.entities.PlaylistView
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

import unnamed.App2
import unnamed.ArtistMenuDialog
import unnamed.ArtistMenuHost
import unnamed.BlockItemsAdapter
import unnamed.ClickTarget
import unnamed.TrackArtistListenerGroup
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.DimensUtils
import unnamed.EntityActions
import unnamed.ErrorCode
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.ActivityHost2
import unnamed.ReadinessCheck
import kotlin.jvm.functions.Function0
import unnamed.SearchQueryManager
import unnamed.SearchResultsBinding
import unnamed.SearchResultsDataSourceProvider
import unnamed.SearchResultsListCallback
import unnamed.SearchSuggestions
import unnamed.SnackbarText
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.TracklistSourceParams
import kotlin.Unit
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset
import unnamed.setTopMargin
import unnamed.ScreenHost

class SearchResultsFragmentV1(
    private val isEmbedded: Boolean = false,
) : BaseFragment(),
    ReadinessCheck,
    SearchQueryManager.SuggestionsHandler,
    SearchQueryManager.SearchQueryHandler,
    ActivityHost2,
    TrackActions,
    ArtistMenuHost,
    EntityActions,
    ListOpener,
    ScreenHost,
    SearchResultsListCallback {

    companion object {

        /**
         * The arguments carry the query and force_search set to true. When the view is created,
         * setSearchQuery therefore calls performSearch even if the query is already in the
         * database; onQueryChanged later clears that flag. Fragments built here use the default
         * constructor, so isEmbedded is false.
         */
        fun newInstance(searchQueryString: String?): SearchResultsFragmentV1 {
            val fragment = SearchResultsFragmentV1()
            val pages = Bundle()
            pages.putString("search_query_string", searchQueryString)
            pages.putBoolean("force_search", true)
            fragment.arguments = pages

            return fragment
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView. getAdapter and onSaveInstanceState read
     * through this nullable field, so they return or save null when there is no view instead of
     * throwing.
     */
    private var _binding: SearchResultsBinding? = null
    /**
     * This is valid only from onCreateView until onDestroyView nulls it, and it throws outside that span.
     */
    private val binding get() = _binding!!

    /**
     * Makes the start_typing_query tap get reported once per typing session. setSearchQuery and a
     * voice result reset it, so the next keystroke after either one reports again.
     */
    private var typingStarted: Boolean = false

    /**
     * Qids of the last query accepted by onQueryChanged, restored in onCreate. The album, artist
     * and track handlers below pass these in place of any qid argument they receive.
     */
    private var trackQid: String? = null
    private var artistQid: String? = null
    private var albumQid: String? = null

    /**
     * Read back through isSingleTracklist and isDontShowAgain, written through
     * setDeleteConfirmationShown and setDontAskAgain, and kept across saved state.
     */
    private var deleteTrackFileConfirmed: Boolean = false
    private var deleteTrackFromOtherTracklistsConfirmed: Boolean = false

    /**
     * Only onTextChanged does any work. The enabled flag lets setSearchQuery write the field
     * without sending a suggestion request.
     */
    inner class SearchTextWatcher : TextWatcher {

        private var enabled = true

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!enabled) return

            // Trailing whitespace is trimmed before the request, so "abc " and "abc" ask for the
            // same suggestions. A field holding only spaces is not empty, so it sends an empty
            // string.
            if (s != null && s.isNotEmpty()) {
                if (!typingStarted) {
                    App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.start_typing_query)
                    typingStarted = true
                }

                val trimmed = s.toString().trimEnd()
                sendSearchQuery(trimmed)
                binding.actionButton.setImageResource(R.drawable.ic_close)
            } else {
                // Cleared text goes back to the stored history, and the button shows the voice
                // icon.
                dataSource = SearchHistoryDataSourceFactory(this@SearchResultsFragmentV1)
                binding.actionButton.setImageResource(R.drawable.ic_voice_search)
            }
            // The button is hidden only when the field is empty and voice search is unavailable.
            // In every other case it shows either the close icon or the voice icon.
            binding.actionButton.visibility = if (s.isNullOrEmpty() && !voiceSearchSupported) View.GONE else View.VISIBLE
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    /**
     * Computed once when the fragment is constructed. The single textWatcher instance is what lets
     * onPause remove exactly the watcher that onResume added.
     */
    private val voiceSearchSupported = DimensUtils.isVoiceSearchAvailable()
    private val textWatcher = SearchTextWatcher()

    /**
     * Only debounces. The reply reaches onSuggestions through the manager's suggestionsEvent, and
     * only while this fragment is subscribed.
     */
    fun sendSearchQuery(searchQueryString: String) {
        val dm = App2.getDataManager()
        dm.appServices.searchQueryManager.debounceSuggestions(searchQueryString)
    }

    /**
     * If the search engine is inactive, the manager's search is called and nothing else changes.
     * Otherwise the screen is reset for new results: the query is stored in the arguments, the
     * progress bar is shown, and an empty adapter is installed before executeSearch runs. Results
     * later land in that adapter through onQueryChanged.
     */
    private fun performSearch(searchString: String) {
        // Listens from the request, so a search that ends before onResume's listening still shows.
        App2.getDataManager().appServices.searchQueryManager.queryEvent += this
        if (!App2.getSearchEngine().isActive()) {
            App2.getDataManager().appServices.searchQueryManager
                .search(searchString)
        } else {
            hideEmptyMessage()

            // onSuggestions reads this stored query to keep results from being replaced by a late
            // suggestion reply, and onViewCreated reads it to restore the field after recreation.
            requireArguments().putString("search_query_string", searchString)
            binding.progress.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
            binding.list.adapter = MusicListAdapter(BlockItemsAdapter(emptyList(), this))
            App2.getDataManager().appServices.searchQueryManager
                .executeSearch(searchString)
        }
    }

    /**
     * Clearing the text fires the watcher when it is enabled, and the watcher switches the list to
     * history and the button to the voice icon. Removing the stored query stops a recreated view
     * from searching it again.
     */
    private fun clearSearchField() {
        binding.searchQueryView.text?.clear()
        requireArguments().remove("search_query_string")
        binding.searchQueryView.requestFocus()
        DimensUtils.showKeyboard(binding.searchQueryView)
        binding.progress.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * The reply comes back in onActivityResult under the same VOICE_SEARCH request code. The
     * spoken language hint is the device's default locale.
     */
    private fun startVoiceRecognition() {
        val voiceIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        startActivityForResult(voiceIntent, ErrorCode.VOICE_SEARCH.code())
    }

    /**
     * The getter is null when there is no adapter. The setter throws when the adapter or the value
     * is null. After a full refresh, the setter shows the empty-results error only for a
     * search-result source with a count of 0; history or suggestions with 0 items hide the message
     * instead.
     */
    private var dataSource: DataSource3?
        get() = getAdapter()?.dataSource
        set(value) {
            val adapter = getAdapter()!!
            adapter.dataSource = value!!

            adapter.notifyDataSetChanged()
            if (value.count == 0 && value is SearchResultsDataSourceProvider) {
                showErrorMessage(R.string.error_empty_search_results)
            } else {
                hideEmptyMessage()
            }
        }

    /**
     * Null once the view is destroyed, because the adapter is detached there.
     */
    override fun getAdapter(): MusicListAdapter? = (_binding?.list?.adapter as MusicListAdapter?)

    private fun hideEmptyMessage() {
        binding.errorMessage.visibility = View.GONE
    }

    private fun showErrorMessage(stringRes: Int) {
        binding.errorMessage.text = getString(stringRes)
        binding.errorMessage.visibility = View.VISIBLE
    }

    /**
     * Each album handler here passes albumQid from the last accepted query, ignoring the qid
     * argument.
     */
    override fun onAlbumClick(albumId: AlbumId, sourceScreen: ListeningSource, qid: String?) {
        super.onAlbumClick(albumId, sourceScreen, albumQid)
    }

    override fun onAlbumPlayClick(album: AlbumListItemView, sourceScreen: ListeningSource, qid: String?) {
        super.onAlbumPlayClick(album, sourceScreen, albumQid)
    }

    override fun onAlbumPlayClickAt(album: AlbumListItemView, position: Int, qid: String?) {
        super.onAlbumPlayClickAt(album, position, albumQid)
    }

    override fun showAlbumMenu(albumId: AlbumId, position: Int) {
        super.showAlbumMenu(albumId, position)
    }

    override fun onAlbumShareClick(album: AlbumId, position: Int) {
        super.onAlbumShareClick(album, position)
    }

    override fun onAlbumAddClick(album: AlbumId, position: Int) {
        super.onAlbumAddClick(album, position)
    }

    override fun onAlbumRemoveClick(album: AlbumId, position: Int) {
        super.onAlbumRemoveClick(album, position)
    }

    override fun handleOpenClick(person: PersonId) {
        super.handleOpenClick(person)
    }

    /**
     * Uses artistQid from the last accepted query in place of the qid argument.
     */
    override fun onArtistClick(artistId: ArtistId, position: Int, tab: MusicUnit?, qid: String?) {
        super.onArtistClick(artistId, position, tab, artistQid)
    }

    /**
     * The cast throws ClassCastException unless the adapter holds a TrackArtistListenerGroup.
     */
    override fun getSourceScreen(position: Int): ListeningSource {
        // Each position has its own data source inside the group, and that source supplies the
        // listening source for the position.
        val dataSource = getAdapter()!!.dataSource as TrackArtistListenerGroup
        return dataSource.getDataSource(position).getSourceScreen()
    }

    override fun onArtistPlay(artistId: ArtistId, position: Int) {
        super.onArtistPlay(artistId, position)
    }

    /**
     * The stat parameters are tagged with artistQid, the "artist" type and the server id, and this
     * fragment is passed as the dialog's host.
     */
    override fun showArtistMenu(artist: Artist, position: Int) {
        val statInfo = TracklistSourceParams(getListeningSource(position))
        statInfo.setQid(artistQid)
        statInfo.setEntityType("artist")
        statInfo.setServerId(artist.getServerId())
        ArtistMenuDialog(requireActivity(), artist, statInfo, this).show()
    }

    override fun onArtistMenuClick(artist: Artist) {
        super.onArtistMenuClick(artist)
    }

    // The history header's clear button reports here once the stored history is gone.
    override fun onSearchHistoryCleared() = showSearchHistory()

    fun showSearchHistory() {
        // Checked because the setter below needs a live adapter and throws without one.
        if (!isAdded) return

        dataSource = SearchHistoryDataSourceFactory(this)
    }

    /**
     * Drops replies whose query no longer matches the trimmed field text. For example, if the
     * reply for "ab" arrives after the field reads "abc", it is ignored. The field is compared on
     * the calling thread, and the list change is posted to the UI thread.
     */
    override fun onSuggestions(searchSuggestions: SearchSuggestions) {
        if (!isAdded) return

        if (binding.searchQueryView.text.toString().trimEnd().toString() != searchSuggestions.query) return

        activity?.runOnUiThread {
            // isAdded is checked again inside the posted block because onDestroyView can null the binding between
            // posting and running.
            if (!isAdded) return@runOnUiThread
            // A late reply for the text that was searched for leaves its results in place.
            if (dataSource is SearchResultsDataSourceProvider && requireArguments().getString("search_query_string") == searchSuggestions.query) return@runOnUiThread

            // Made visible again because performSearch hides the list while a search runs.
            binding.list.visibility = View.VISIBLE
            dataSource = SearchSuggestionsDataSource(searchSuggestions.suggestions, this)
        }
    }

    /**
     * A null query skips the field check. It clears all three qids and hides the progress bar but
     * leaves the current data source. A non-null query must match the trimmed field text. The qids
     * are stored on the calling thread before the UI work is posted.
     */
    override fun onQueryChanged(searchQuery: SearchQuery?) {
        if (!isAdded) return
        if (searchQuery != null && binding.searchQueryView.text.toString()
                .trimEnd().toString() != searchQuery.getQueryString()
        ) return

        trackQid = searchQuery?.getTrackQid()
        artistQid = searchQuery?.getArtistQid()
        albumQid = searchQuery?.getAlbumQid()

        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread

            // Cleared so that a later setSearchQuery for a stored query reads the database instead
            // of calling performSearch.
            requireArguments().putBoolean("force_search", false)

            binding.progress.visibility = View.GONE
            binding.list.visibility = View.VISIBLE

            searchQuery?.let {
                dataSource = SearchResultsDataSourceProvider(
                    it,
                    getAdapter()!!,
                    this
                )
            }
        }
    }

    override fun onTabSelected(position: Int) {
        val dataSource = getAdapter()!!.dataSource
        // The item at the position must be a TappableItem, or the cast throws.
        App2.getAnalytics().mainTapEvents.trackWidgetTap((dataSource[position] as TappableItem).tap)
    }

    override fun onPlaylistClick(playlistId: DynamicPlaylistId, position: Int) {
        super.onPlaylistClick(playlistId, position)
    }

    override fun onPlaylistViewClick(view: PlaylistView) {
        super.onPlaylistViewClick(view)
    }

    override fun onPlaylistClick(playlistId: PlaylistId, position: Int, tab: MusicUnit) {
        super.onPlaylistClick(playlistId, position, tab)
    }

    override fun onPlaylistSourceClick(playlistId: PlaylistId, statInfo: ListeningSource, tab: MusicUnit) {
        super.onPlaylistSourceClick(playlistId, statInfo, tab)
    }

    override fun onPlaylistDeleteClick(playlistId: PlaylistId, position: Int) {
        super.onPlaylistDeleteClick(playlistId, position)
    }

    override fun onPlaylistDownloadClick(playlistId: PlaylistId, position: Int) {
        super.onPlaylistDownloadClick(playlistId, position)
    }

    override fun onTrackClick(track: AbsTrackImpl, position: Int, statInfo: Int, shuffle: Boolean) {
        super.onTrackClick(track, position, statInfo, shuffle)
    }

    override fun onTrackLongClick(trackId: TrackId, position: Int, statInfo: Int) {
        super.onTrackLongClick(trackId, position, statInfo)
    }

    override fun onTracklistMenuClick(tracklist: PlaylistTracklistImpl, position: Int) {
        super.onTracklistMenuClick(tracklist, position)
    }

    override fun openTracklist(tracklist: DownloadableTracklist, statInfo: ListeningSource) {
        super.openTracklist(tracklist, statInfo)
    }

    override fun removeTrack(trackId: TrackId) {
        super.removeTrack(trackId)
    }

    override fun onArtistStat(artist: ArtistId, statInfo: TracklistSourceParams) {
        super.onArtistStat(artist, statInfo)
    }

    /**
     * The explicit super<EntityActions> selects that interface's implementation among the
     * supertypes.
     */
    override fun onDataChanged(messageId: Int) = super<EntityActions>.onDataChanged(messageId)

    override fun onDataRangeChanged(hideBatch: Int, showBatch: Int) = super<EntityActions>.onDataRangeChanged(hideBatch, showBatch)

    /**
     * False for every instance built through newInstance, because they use the default
     * constructor.
     */
    override fun isReady(): Boolean = isEmbedded

    override fun onAttached() = super<EntityActions>.onAttached()

    override fun getTracklistIdAt(position: Int): TracklistId {
        // Throws when there is no adapter or when the position has no tracklist id.
        return getAdapter()!!.getTracklistId(position)!!
    }

    override fun isSingleTracklist(): Boolean {
        return deleteTrackFileConfirmed
    }

    override fun setDeleteConfirmationShown(shown: Boolean) {
        deleteTrackFileConfirmed = shown
    }

    override fun isDontShowAgain(): Boolean {
        return deleteTrackFromOtherTracklistsConfirmed
    }

    override fun setDontAskAgain(askAgain: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = askAgain
    }

    /**
     * If item 0 is already fully visible, it returns false and does nothing. Otherwise it jumps to
     * the top and returns true. For example, when the list is scrolled to item 10, the first call
     * scrolls to 0 and returns true.
     */
    override fun isAvailable(): Boolean {
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return false
        binding.list.scrollToPosition(0)

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, as the fragment framework attaches the view
        // itself.
        _binding = SearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On each insets dispatch, the root's top margin is set to the value getBottomInset
        // returns.
        view.applyWindowInsetsListener { _, windowInsets ->
            view.setTopMargin(windowInsets.getBottomInset())
        }

        // The history source is put on the fresh adapter directly rather than through the
        // dataSource setter, so no refresh or error-message check runs here.
        val adapter = MusicListAdapter()
        binding.list.adapter = adapter

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting to drag the list drops focus from the field and hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    clearFocusAndHideKeyboard(binding.searchQueryView)
                }
            }
        })

        adapter.dataSource = SearchHistoryDataSourceFactory(this)

        binding.backButton.setOnClickListener {
            mainActivity?.onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            onSearchButtonClick()
        }
        binding.actionButton.visibility = if (voiceSearchSupported) View.VISIBLE else View.GONE

        // The IME action is shown as search.
        binding.searchQueryView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Enter runs the search on key release; the key is consumed either way
        binding.searchQueryView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only key release acts. Text that is empty or only whitespace trims to "" and is
                // skipped, though the Enter key is still consumed.
                if (event.action == KeyEvent.ACTION_UP) {
                    App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_enter)

                    val searchText = binding.searchQueryView.text
                    val searchQueryString = searchText?.trimEnd()?.toString() ?: ""

                    if (searchQueryString.isNotEmpty()) {
                        clearFocusAndHideKeyboard(binding.searchQueryView)
                        performSearch(binding.searchQueryView.text.toString().trimEnd())
                    }
                }
                return@setOnKeyListener true
            }
            false
        }

        // The query comes from newInstance or from an earlier performSearch stored in the
        // arguments.
        val initialSearchQuery = requireArguments().getString("search_query_string")

        // A query of only spaces fails the trim check and opens the keyboard instead of searching.
        if (!initialSearchQuery.isNullOrEmpty() && initialSearchQuery.trimEnd().isNotEmpty()) {
            setSearchQuery(initialSearchQuery)
        } else {
            // The isAdded guard covers the case where the block runs after the fragment has been
            // detached.
            activity?.runOnUiThread {
                if (!isAdded) return@runOnUiThread

                binding.searchQueryView.requestFocus()
                DimensUtils.showKeyboard(binding.searchQueryView)
            }
        }

        // Runs after setSearchQuery on recreation. The watcher is not attached until onResume, so
        // setText here sends no suggestion request. Saved list scroll and per-item states are then
        // reapplied.
        savedInstanceState?.let {
            binding.searchQueryView.setText(initialSearchQuery)
            it.getParcelable<Parcelable>("state_list")?.let {
                binding.list.layoutManager?.onRestoreInstanceState(it)
            }
            it.getParcelableArray("state_items_states")?.let {
                adapter.setSavedStates(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without saved state, both flags stay false and all three qids are null.
        if (savedInstanceState != null) {
            deleteTrackFileConfirmed = savedInstanceState.getBoolean("delete_track_file_confirmed_state")
        }
        deleteTrackFromOtherTracklistsConfirmed =
            savedInstanceState != null && savedInstanceState.getBoolean("delete_track_from_other_tracklists_confirmed_state")

        trackQid = savedInstanceState?.getString("track_qid")
        albumQid = savedInstanceState?.getString("album_qid")
        artistQid = savedInstanceState?.getString("artist_qid")
    }

    /**
     * The list and item states are saved only while the view exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The list and item states go in as null when the view is already gone, because they are
        // read through _binding and getAdapter.
        super.onSaveInstanceState(outState)

        outState.putBoolean("delete_track_file_confirmed_state", isSingleTracklist())
        outState.putParcelable("state_list", _binding?.list?.layoutManager?.onSaveInstanceState())
        outState.putParcelableArray("state_items_states", getAdapter()?.collectSavedStates())
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", isDontShowAgain())

        outState.putString("track_qid", trackQid)
        outState.putString("album_qid", albumQid)
        outState.putString("artist_qid", artistQid)
    }

    /**
     * A SearchQuery opens full track, album or artist lists, each with its matching qid. A
     * SearchFilter supports only tracks and passes no qid. Any other list type throws. Any other
     * entity type is reported to the crash reporter and opens nothing.
     */
    override fun openFullList(entityId: Any?, type: MusicPage.ListType) {
        if (entityId is SearchQuery) {
            when (type) {
                MusicPage.ListType.TRACKS -> {
                    // The cast throws unless the SearchQuery also implements TracklistId.
                    mainActivity?.openTracklist(entityId as TracklistId, type, trackQid)
                }

                MusicPage.ListType.ALBUMS -> {
                    mainActivity?.openAlbumList(entityId as EntityId, type, albumQid)
                }

                MusicPage.ListType.ARTISTS -> {
                    mainActivity?.openArtists(entityId as EntityId, artistQid)
                }

                else -> throw RuntimeException("Unknown type: $type")
            }
        } else if (entityId is SearchFilter) {
            when (type) {
                MusicPage.ListType.TRACKS -> {
                    mainActivity?.openTracklist(entityId as TracklistId, type)
                }

                else -> throw RuntimeException("Unknown type: $type")
            }
        } else {
            CrashReporter.INSTANCE.logException(RuntimeException("WTF?"), true)
        }
    }

    /**
     * Removes exactly what onResume adds. Keep the two in step so listeners are never registered twice
     * or left behind.
     */
    override fun onPause() {
        super.onPause()
        binding.searchQueryView.removeTextChangedListener(textWatcher)
        App2.getDataManager().appServices.searchQueryManager
            .queryEvent -= this
        App2.getDataManager().appServices.searchQueryManager
            .suggestionsEvent -= this
    }

    /**
     * performSearch also adds this fragment to queryEvent, so the removal in onPause covers that
     * subscription too. The list padding is reapplied on each resume.
     */
    override fun onResume() {
        super.onResume()
        App2.getDataManager().appServices.searchQueryManager
            .queryEvent += this
        App2.getDataManager().appServices.searchQueryManager
            .suggestionsEvent += this
        binding.searchQueryView.addTextChangedListener(textWatcher)

        mainActivity?.setupRecyclerPadding(binding.list)
    }

    /**
     * The adapter is detached before the binding is cleared. After this, getAdapter returns
     * null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first is what makes getAdapter return null once the binding is
        // gone.
        binding.list.adapter = null
        binding.root.removeCallbacks(null)
        _binding = null
    }

    override fun playTracklistItemAt(tracklistItem: TracklistItem, position: Int, qid: String?) {
        // Passes trackQid from the last accepted query, ignoring the qid argument.
        super.playTracklistItemAt(tracklistItem, position, trackQid)
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        // Tags the caller's stat object with trackQid, the "track" type and the server id before
        // delegating; showTrackMenu and playTrackFromTracklist do the same.
        statInfo.setQid(trackQid)
        statInfo.setEntityType("track")
        statInfo.setServerId(trackId.getServerId())
        super<EntityActions>.deleteTrack(trackId, tracklistId, statInfo)
    }

    override fun openTracklist(tracklist: PlaylistTracklistImpl, statInfo: ListeningSource) {
        super.openTracklist(tracklist, statInfo)
    }

    override fun saveTrack(trackId: TrackId) {
        super.saveTrack(trackId)
    }

    override fun openAlbum(albumId: AlbumId, statInfo: ListeningSource) {
        super.openAlbum(albumId, statInfo)
    }

    override fun addTrackToPlaylist(playlist: Playlist, trackId: TrackId) {
        super.addTrackToPlaylist(playlist, trackId)
    }

    override fun playTrackInPlaylist(trackId: TrackId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super<TrackActions>.playTrackInPlaylist(trackId, statInfo, playlistId)
    }

    override fun playPerson(personId: PersonId) {
        super<EntityActions>.playPerson(personId)
    }

    override fun handlePlayClick(person: PersonId, position: Int) {
        super.handlePlayClick(person, position)
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        // Goes straight to the activity, and does nothing when the fragment has no activity.
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun deleteTrack(trackId: TrackId, callback: (() -> Unit)?) {
        super<EntityActions>.deleteTrack(trackId, callback)
    }

    override fun showTrackMenu(trackImpl: AbsTrackImpl, statInfo: TracklistSourceParams, shuffle: Boolean) {
        statInfo.setQid(trackQid)
        statInfo.setEntityType("track")
        statInfo.setServerId(trackImpl.getServerId())
        super<EntityActions>.showTrackMenu(trackImpl, statInfo, shuffle)
    }

    override fun playTrackFromTracklist(track: MusicTrack, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        statInfo.setQid(trackQid)
        statInfo.setEntityType("track")
        statInfo.setServerId(track.getServerId())
        super.playTrackFromTracklist(track, tracklistId, statInfo)
    }

    override fun playTracklist(tracklistItem: TracklistItem, position: Int) {
        super.playTracklist(tracklistItem, position)
        // The keyboard is hidden after playback starts.
        clearFocusAndHideKeyboard(binding.searchQueryView)
    }

    override fun downloadTrack(trackId: TrackId) {
        super.downloadTrack(trackId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first recognized phrase is used, passed to setSearchQuery, which returns early.
        // A cancelled request, missing data or an empty result list shows a generic error toast.
        if (requestCode == ErrorCode.VOICE_SEARCH.code()) {
            typingStarted = false
            val message: SnackbarText =
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (results != null && results.isNotEmpty()) {
                        val searchQueryString: String = results[0]
                        setSearchQuery(searchQueryString)
                        return
                    } else {
                        ToastMessage(R.string.error_common)
                    }
                } else {
                    ToastMessage(R.string.error_common)
                }
            message.let {
                it.show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onSearchButtonClick() {
        // An empty field starts voice input. Any text, or a null text value, clears the field
        // instead.
        if (binding.searchQueryView.text != null && binding.searchQueryView.text!!.isEmpty()) {
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_voice)
            startVoiceRecognition()
        } else {
            clearSearchField()
        }
    }

    /** A tapped query row (suggestion or earlier query) is searched for. */
    override fun showMessage(message: String) = setSearchQuery(message)

    /**
     * Writes the query into the field with the watcher disabled, so no suggestion request is sent.
     * The cursor is placed at the end, and the button icon is set to match. The query is not
     * trimmed here.
     */
    fun setSearchQuery(searchQueryString: String) {
        typingStarted = false
        clearFocusAndHideKeyboard(binding.searchQueryView)

        textWatcher.setEnabled(false)
        binding.searchQueryView.setText(searchQueryString)
        binding.searchQueryView.setSelection(searchQueryString.length)
        binding.actionButton.setImageResource(if (searchQueryString.isEmpty()) R.drawable.ic_voice_search else R.drawable.ic_close)
        binding.actionButton.visibility = if (searchQueryString.isEmpty() && !voiceSearchSupported) View.GONE else View.VISIBLE
        textWatcher.setEnabled(true)

        // If "rock" was searched before and force_search is false, its stored query is shown
        // without a new search. A new query, or a forced one, goes through performSearch.
        if (!App2.getDatabase().searchQueryDao.hasQueryString(searchQueryString) || requireArguments().getBoolean("force_search")) {
            performSearch(searchQueryString)
        } else {
            // Relies on hasQueryString and findByQueryString agreeing, or the !! throws.
            val query = App2.getDatabase().searchQueryDao.findByQueryString(searchQueryString)!!
            dataSource = SearchResultsDataSourceProvider(
                query,
                getAdapter()!!,
                this
            )
        }
    }

    private fun clearFocusAndHideKeyboard(view: View) {
        // The keyboard is hidden only when the view held focus, so a view without focus is left
        // untouched.
        if (view.hasFocus()) {
            view.clearFocus()
            DimensUtils.hideKeyboard(requireActivity())
        }
    }
}
