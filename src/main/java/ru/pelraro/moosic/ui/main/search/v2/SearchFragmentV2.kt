/*
 * Shows the search history screen: a RecyclerView with a MusicListAdapter whose data source comes
 * from createHistoryDataSource, plus an empty view shown when that source has no items. Tapping
 * the search bar opens search results with no query, and the voice button starts speech
 * recognition from the host activity. Between onResume and onPause the fragment listens to the
 * search query manager's results event and rebuilds the data source on the UI thread after each
 * change. Entity callbacks mostly forward to mainActivity, and two confirmation flags are kept
 * across recreation through the saved instance state.
 */
package ru.pelraro.moosic.ui.main.search.v2

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.App2
import unnamed.ArtistMenuCallback
import unnamed.ClickTarget
import unnamed.DataSource3
import unnamed.DimensUtils
import unnamed.EntityActions
import unnamed.ErrorCode
import unnamed.FragmentSearchV2Binding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PlaylistActionsListener
import unnamed.PlaylistMenuDialog
import unnamed.ReadinessCheck
import unnamed.ScreenHost
import unnamed.SearchQueryManager
import unnamed.SearchResultsListCallback
import unnamed.TappableItem
import unnamed.TrackActions
import unnamed.TracklistSourceParams
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset
import unnamed.setTopMargin

class SearchFragmentV2: BaseFragment(),
    EntityActions,
    ReadinessCheck,
    ScreenHost,
    ListOpener,
    TrackActions,
    ArtistMenuCallback,
    AlbumMenuCallback,
    PlaylistActionsListener,
    SearchQueryManager.ResultsChangedHandler,
    SearchResultsListCallback {

    companion object {
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * code that may run after the view is gone goes through _binding or getAdapter.
     */
    private var _binding: FragmentSearchV2Binding? = null
    private val binding get() = _binding!!

    private var searchFocused = false

    /**
     * Both flags are restored in onViewCreated and saved in onSaveInstanceState under matching
     * keys, only through the accessor pairs below.
     */
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed
    override fun setDeleteConfirmationShown(confirmed: Boolean) {
        deleteTrackFileConfirmed = confirmed
    }

    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed
    override fun setDontAskAgain(dontAskAgain: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = dontAskAgain
    }

    /**
     * Returns null once the view is destroyed because _binding is null then, and also while the
     * list has no adapter.
     */
    override fun getAdapter(): MusicListAdapter? = _binding?.list?.adapter as MusicListAdapter?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun isReady(): Boolean {
        return searchFocused
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a fresh start only the second flag is reset; the first keeps its field default of
        // false.
        if (savedInstanceState != null) {
            setDeleteConfirmationShown(savedInstanceState.getBoolean("delete_track_file_confirmed_state"))
            setDontAskAgain(savedInstanceState.getBoolean("delete_track_from_other_tracklists_confirmed_state"))
        } else {
            setDontAskAgain(false)
        }

        view.applyWindowInsetsListener { _, insets ->
            view.setTopMargin(insets.getBottomInset())
        }

        binding.searchBar.setOnClickListener(::onSearchTextClick)

        if (DimensUtils.isVoiceSearchAvailable()) {
            binding.voiceSearch.visibility = View.VISIBLE
            binding.voiceSearch.setOnClickListener(::onSearchVoiceClick)
        } else {
            binding.voiceSearch.visibility = View.GONE
        }

        binding.list.adapter = MusicListAdapter()
        binding.list.layoutManager = LinearLayoutManager(activity)

        // Must follow the adapter assignment, since getAdapter reads the adapter back from the
        // list.
        getAdapter()!!.dataSource = createHistoryDataSource()

        updateEmptyView()
    }

    private fun onSearchTextClick(view: View) {
        App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_text)
        showSearch()
    }

    private fun onSearchVoiceClick(view: View) {
        App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_voice)
        startVoiceSearch()
    }

    fun createHistoryDataSource(): DataSource3 {
        return SearchHistoryDataSource(this, true, ListeningSource.search_history_block)
    }

    override fun onResume() {
        super.onResume()
        // Subscribing only while resumed keeps onResultsChanged from reaching a paused fragment;
        // onPause removes the same handler.
        App2.getDataManager().appServices.searchQueryManager.resultsEvent += this
        mainActivity?.setStatusBarTransparent(false)
        mainActivity?.setStatusBarTint(0f)
        mainActivity?.setupRecyclerPadding(binding.list)
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.searchQueryManager.resultsEvent -= this
    }

    private fun refreshAdapter() {
        if (!isAdded) return
        // getAdapter is null after onDestroyView, so this return also keeps updateEmptyView from
        // reading the cleared binding.
        val adapter = getAdapter() ?: return
        // A new SearchHistoryDataSource replaces the old one instead of updating it, and
        // notifyDataSetChanged redraws every row.
        adapter.dataSource = createHistoryDataSource()
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Visible only when the size is exactly 0; a missing adapter or data source makes the
        // comparison false, so the empty view is hidden.
        binding.emptyView.visibility = if (getAdapter()?.dataSource?.size() == 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first drops the RecyclerView's reference to it before the binding
        // is released.
        binding.list.adapter = null
        _binding = null
    }

    override fun getTracklistIdAt(index: Int): TracklistId {
        return PlaybackHistory.INSTANCE
    }

    fun showSearch() {
        mainActivity?.openSearchResults(null)
    }

    fun startVoiceSearch() {
        val voiceRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        voiceRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        voiceRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        // Started on the activity, so the recognizer's result goes to the activity's
        // onActivityResult with this request code, not to this fragment.
        requireActivity().startActivityForResult(voiceRecognizerIntent, ErrorCode.VOICE_SEARCH.code())
    }

    override fun showMessage(searchQueryString: String) {
        mainActivity?.openSearchResults(searchQueryString)
    }

    override fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource) {
        mainActivity?.showAlbum(albumId, sourceScreen)
    }

    override fun onArtistClick(artistId: ArtistId, sourceScreen: ListeningSource) {
        openArtist(artistId, sourceScreen)
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.showArtist(artistId, sourceScreen)
    }

    // Returns false when the list is already at its first item, otherwise scrolls back to the top.
    override fun isAvailable(): Boolean {
        // The cast relies on the LinearLayoutManager set in onViewCreated. When no item is fully
        // visible the position is RecyclerView.NO_POSITION (-1), so the list still scrolls and
        // true is returned.
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            return false
        }
        binding.list.scrollToPosition(0)
        return true
    }

    override fun onTabSelected(position: Int) {
        // The item at position must be a TappableItem or the cast throws; its tap value is what
        // gets logged.
        App2.getAnalytics().mainTapEvents.trackWidgetTap((getAdapter()!!.dataSource!![position] as TappableItem).tap)
    }

    override fun showAlbumMenu(albumId: AlbumId, position: Int) {
        AlbumMenuDialog(requireActivity(), albumId, TracklistSourceParams(getListeningSource(position)), this).show()
    }

    override fun onPlaylistDeleteClick(playlistId: PlaylistId, index: Int) {
        PlaylistMenuDialog(requireActivity(), playlistId, TracklistSourceParams(getListeningSource(index)), this).show()
    }

    override fun getListeningSource(index: Int): ListeningSource {
        // The index is ignored: every row reports the data source's sourceScreen, which
        // createHistoryDataSource sets to search_history_block. The cast holds because every
        // assignment of the data source uses createHistoryDataSource.
        return (getAdapter()!!.dataSource as SearchHistoryDataSource).sourceScreen
    }

    override fun onSearchHistoryCleared() {
        App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.clear_history)
    }

    override fun onResultsChanged() {
        // The event may arrive off the main thread; runOnUiThread runs refreshAdapter at once when
        // already on it and posts it otherwise. When the fragment is detached, activity is null
        // and the change is dropped.
        activity?.runOnUiThread(::refreshAdapter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("delete_track_file_confirmed_state", isSingleTracklist())
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", isDontShowAgain())
    }

}
