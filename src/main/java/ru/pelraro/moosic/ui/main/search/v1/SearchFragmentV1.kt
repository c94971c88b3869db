/*
 * Shows the search entry screen: a tappable search field, an optional voice-search button and a
 * list built from search and playback history. onViewCreated attaches a MusicListAdapter and fills
 * it with a TrackArtistListenerGroup from createDataSource. Later changes rebuild that data source
 * and redraw the whole list: playback history updates arrive only while the fragment is resumed,
 * and a cleared search history arrives through onSearchHistoryCleared. Two confirmation flags live
 * in fields and are carried across recreation through the saved-instance Bundle. The binding
 * exists only between onCreateView and onDestroyView, so members that read binding directly must
 * run in that window.
 */
package ru.pelraro.moosic.ui.main.search.v1

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.App2
import unnamed.ClickTarget
import unnamed.TrackArtistListenerGroup
import unnamed.DataSource3
import unnamed.DimensUtils
import unnamed.EntityActions
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PlaybackHistoryUpdater
import unnamed.ReadinessCheck
import unnamed.ErrorCode
import unnamed.ScreenHost
import unnamed.SearchResultsListCallback
import unnamed.SearchV1Binding
import unnamed.TappableItem
import unnamed.TrackActions
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset
import unnamed.setTopMargin

class SearchFragmentV1 : BaseFragment(), EntityActions, ReadinessCheck, ScreenHost, ListOpener, TrackActions, PlaybackHistoryUpdater.Listener, SearchResultsListCallback {
    private var _binding: SearchV1Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; getAdapter reads _binding
     * instead, so it can return null at those times.
     */
    private val binding get() = _binding!!

    private var ready = false
    private var deleteConfirmationShown = false
    private var dontAskAgain = false

    private fun openSearchScreen() {
        // A null query opens the results screen with no text, whereas showMessage passes its query
        // through.
        getMainActivity()?.openSearchResults(null)
    }

    private fun startVoiceRecognition() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)
        // Asks for recognition in the device's default locale, given as a language tag.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())

        // Started from the activity, so the recognizer's result reaches the activity's
        // onActivityResult with the request code from ErrorCode.VOICE_SEARCH, not this fragment.
        requireActivity().startActivityForResult(
            speechRecognizerIntent,
            ErrorCode.VOICE_SEARCH.code()
        )
    }

    fun onSearchTextAction() {
        openSearchScreen()
    }

    fun onVoiceSearchAction() {
        startVoiceRecognition()
    }

    // Scrolls the list back to the top; returns false if it is already there.
    override fun isAvailable(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return false
        binding.recyclerView.scrollToPosition(0)
        // The app bar is expanded as well, so the header comes back together with the top of the
        // list.
        binding.appBar.setExpanded(true)
        return true
    }

    override fun isReady(): Boolean {
        return ready
    }

    override fun onTabSelected(position: Int) {
        val adapter = getAdapter()!!
        // Throws if the item at position is not a TappableItem, or if the view is gone and
        // getAdapter() returns null.
        App2.getAnalytics().mainTapEvents.trackWidgetTap((adapter.dataSource.get(position) as TappableItem).tap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchV1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setDontAskAgain(dontAskAgain: Boolean) {
        this.dontAskAgain = dontAskAgain
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set, because binding throws once
        // _binding is null.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun getTracklistIdAt(position: Int): TracklistId {
        // The same id is returned for every position; position is ignored.
        return PlaybackHistory.INSTANCE
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so onTracklistChanged reaches this fragment
        // only while it is resumed.
        App2.getDataManager().appServices.playbackHistoryUpdater.tracklistListeners -= this
    }

    override fun setDeleteConfirmationShown(confirmed: Boolean) {
        deleteConfirmationShown = confirmed
    }

    override fun onResume() {
        super.onResume()
        App2.getDataManager().appServices.playbackHistoryUpdater.tracklistListeners += this
        getMainActivity()?.setStatusBarTransparent(false)
        getMainActivity()?.setStatusBarTint(0.0f)
        getMainActivity()?.setupRecyclerPadding(binding.recyclerView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isSingleTracklist() returns deleteConfirmationShown, and onViewCreated reads this key
        // back into that field.
        outState.putBoolean("delete_track_file_confirmed_state", isSingleTracklist())
        // Stores dontAskAgain, which onViewCreated restores from the same key.
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", isDontShowAgain())
    }

    override fun isSingleTracklist(): Boolean {
        return deleteConfirmationShown
    }

    override fun getAdapter(): MusicListAdapter? =
        _binding?.recyclerView?.adapter as MusicListAdapter?

    override fun isDontShowAgain(): Boolean {
        return dontAskAgain
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            setDeleteConfirmationShown(savedInstanceState.getBoolean("delete_track_file_confirmed_state"))
        }
        // Unlike deleteConfirmationShown, dontAskAgain is reset to false when there is no saved
        // state.
        setDontAskAgain(savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false)

        view.applyWindowInsetsListener { _, windowInsets ->
            view.setTopMargin(windowInsets.getBottomInset())
        }

        with(binding) {
            searchText.setOnClickListener {
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_text)
                onSearchTextAction()
            }
            // Visibility is set in both branches, so the button never keeps whatever state the
            // layout gave it.
            if (DimensUtils.isVoiceSearchAvailable()) {
                voiceSearch.isVisible = true
                voiceSearch.setOnClickListener {
                    App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.search_voice)
                    onVoiceSearchAction()
                }
            } else {
                voiceSearch.isVisible = false
            }
        }

        // The adapter must be attached before getAdapter()!! and createDataSource run, since
        // both read it through the binding.
        binding.recyclerView.adapter = MusicListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val listAdapter = getAdapter()!!
        listAdapter.dataSource = createDataSource()
        // Asks the updater to report a change to the playback history tracklist, which is the one
        // this screen lists.
        App2.getDataManager().appServices.playbackHistoryUpdater.onTracklistChanged(PlaybackHistory.INSTANCE)
    }

    override fun onTracklistChanged() {
        // runOnUiThread moves the rebuild onto the main thread; if the fragment has no activity,
        // the update is dropped.
        activity?.runOnUiThread(this::updateAdapterData)
    }

    override fun getSourceScreen(position: Int): ListeningSource {
        val listAdapter = getAdapter()!!
        // Relies on dataSource being the TrackArtistListenerGroup built by createDataSource.
        return (listAdapter.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen
    }

    override fun showMessage(searchQueryString: String) {
        getMainActivity()?.openSearchResults(searchQueryString)
    }

    override fun onSearchHistoryCleared() {
        updateAdapterData()
    }

    private fun updateAdapterData() {
        // Skips the rebuild when the fragment is not added, such as an update that arrives after
        // it was removed.
        if (!isAdded) return
        getAdapter()?.apply {
            // The whole data source is replaced rather than patched, which is why
            // notifyDataSetChanged redraws every row.
            dataSource = createDataSource()
            notifyDataSetChanged()
        }
    }

    fun createDataSource(): DataSource3 {
        // Builds a new group on every call, bound to the adapter attached at that moment; it
        // throws if no adapter is attached.
        return TrackArtistListenerGroup(SearchDataSourceFactory(this), getAdapter()!!, this, null)
    }

    companion object
}
