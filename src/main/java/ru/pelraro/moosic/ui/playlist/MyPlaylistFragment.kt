/*
 * Shows one stored playlist's tracks as a scrolling list and keeps the screen in step with the
 * playlist repository. onCreate reads the playlist by the _id passed in arguments. onViewCreated
 * builds the header and, on a fresh start, asks the repository to load the tracks and
 * recommendations. Between onStart and onStop the fragment is registered on four repository
 * notifiers, and most callbacks hop to the UI thread before swapping in a re-read PlaylistView or
 * closing the screen. createDataSource wraps the current playlist and downloaded-only mode in a
 * TrackArtistListenerGroup whose paging state survives recreation.
 */
package ru.pelraro.moosic.ui.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.PlaylistRecommendations
import ru.pelraro.moosic.model.types.RecommendedTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter

import unnamed.AppBarOffsetListener
import unnamed.CompositeDataSource
import unnamed.DataSource3
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.FragmentMyArtistBinding
import unnamed.PlaylistItemsProvider
import unnamed.PlaylistMenuDialog
import unnamed.PlaylistRepository
import unnamed.PriorityExecutors
import unnamed.TappableItem
import unnamed.TitleFadeScrollListener
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.TracklistSourceParams
import unnamed.App2
import unnamed.ArtistActions
import unnamed.AppStateProvider
import unnamed.EntityActions
import unnamed.PlaylistActionsListener

/**
 * Acts as the action callback target for list rows and dialogs, and as the repository listener
 * registered in onStart.
 */
class MyPlaylistFragment : BaseMusicFragment(), EntityActions, TrackActions, PlaylistActionsListener, PlaylistRepository.UpdateListener, PlaylistRepository.TrackFlagListener, PlaylistRepository.EntityListener,
        PlaylistRepository.PlaylistLoadListener {

    companion object {
        private const val ARG_PLAYLIST_ID = "playlist_id"
        /**
         * Only the numeric _id goes into the arguments bundle, so the PlaylistView is rebuilt from
         * the DAO in onCreate, including after the process is recreated.
         */
        fun newInstance(playlistId: PlaylistId) = MyPlaylistFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PLAYLIST_ID, playlistId._id)
            }
        }
    }

    /**
     * _binding is set in onCreateView and cleared in onDestroyView, so reading binding outside
     * that window throws through the !!.
     */
    private var _binding: FragmentMyArtistBinding? = null
    /**
     * The list provider, the header and the not-ready icon all read from this, and it is replaced
     * whenever a fresher view is read from the DAO.
     */
    private lateinit var playlist: PlaylistView
    private val binding: FragmentMyArtistBinding
        get() = _binding!!

    /**
     * Both flags start false, are written in onSaveInstanceState and are restored in onCreate.
     */
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        ArtistActions.Defaults.openArtist(this, artistId, sourceScreen)
    }

    /**
     * Returns deleteTrackFileConfirmed, the flag set through setDeleteConfirmationShown.
     */
    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }

    override fun getTracklistIdAt(index: Int): TracklistId? {
        // Because of the !!, a missing tracklist id at index throws instead of returning null.
        return (binding.recyclerView.adapter as MusicListAdapter).getTracklistId(index)!!
    }

    override fun getSourceScreen(index: Int): ListeningSource {
        // The adapter must exist and its data source must be the TrackArtistListenerGroup from
        // createDataSource, otherwise the !! or the cast throws.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(index).sourceScreen
    }

    /**
     * Always reports true.
     */
    override fun isLoading(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the _id is passed in arguments, so the playlist is looked up again on every
        // creation. A playlist no longer in the store leaves an empty PlaylistView, which
        // initialises the lateinit property while the posted navigation closes the screen.
        playlist = App2.getDatabase().playlistDao.getViewById(requireArguments().getLong(ARG_PLAYLIST_ID)) ?: PlaylistView().also {
            PriorityExecutors.mainHandler.post { mainActivity?.onBackPressed() }
        }
        savedInstanceState?.let {
            deleteTrackFileConfirmed = it.getBoolean("delete_track_file_confirmed_state")
        }
        // Becomes false when there is no saved state; getBoolean also returns false when the key
        // is absent.
        deleteTrackFromOtherTracklistsConfirmed = savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMyArtistBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun applyLoadedPlaylist(playlist: PlaylistView?) {
        // Calls arrive through runOnUiThread and may land after the fragment is detached, and this
        // check drops them then.
        if (!isAdded) return

        // A null view means the DAO no longer has the playlist, so the user sees the denied toast
        // and the screen closes.
        if (playlist != null) {
            this.playlist = playlist
            reloadData()
        } else {
            ToastMessage(R.string.playlist_is_denied).show()
            mainActivity?.onBackPressed()
        }
    }

    private fun refreshPlaylistView() {
        if (!isAdded) return

        reloadData()
    }

    override fun createDataSource(adapter: MusicListAdapter, oldSource: DataSource3?, savedInstanceState: Bundle?): DataSource3 {
        // After recreation the bundled paging state wins. When the list is only rebuilt, the old
        // group's saveState() is carried over, and a first build gets null.
        val state = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<CompositeDataSource.PagingState>("datasource_state")
        } else {
            (oldSource as? TrackArtistListenerGroup)?.saveState()
        }

        // The provider captures the playlist and the downloaded-only mode as they are now, so a
        // new source is needed for either change to show.
        return TrackArtistListenerGroup(PlaylistItemsProvider(playlist, AppStateProvider.ViewModeChecks.isDownloadedOnly(this), this), adapter, this, state)
    }

    override fun onTabSelected(tabPosition: Int) {
        // The item at tabPosition must be a TappableItem, or the cast throws.
        App2.getAnalytics().mainTapEvents.trackMyMusicTap((adapter!!.dataSource[tabPosition] as TappableItem).tap)
    }

    override fun onStart() {
        // These four registrations mirror the removals in onStop, so the callbacks only reach a
        // started fragment.
        App2.getDataManager().appServices.playlistRepository.updateNotifier.plusAssign(this)
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged.plusAssign(this)
        App2.getDataManager().appServices.playlistRepository.entityAdded.plusAssign(this)
        App2.getDataManager().appServices.playlistRepository.playlistLoaded.plusAssign(this)

        // The switch state is set while it has no listener, since onStop cleared it. Restoring the
        // state therefore does not fire onDownloadedOnlyToggled and trigger an extra reload.
        binding.downloadedOnly.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        mainActivity?.setStatusBarTransparent(true)
        binding.downloadedOnly.setOnCheckedChangeListener(::onDownloadedOnlyToggled)
        super.onStart()
        // A load asked for in onViewCreated may have ended before this listens; the stored playlist shows it.
        App2.getDatabase().playlistDao.getViewById(playlist._id)?.let(::applyLoadedPlaylist)
    }

    private fun onDownloadedOnlyToggled(switch: CompoundButton, isChecked: Boolean) {
        // Stores the mode app-wide, then reloads the list with the new filter.
        App2.getDataManager().setMyMusicViewMode(if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL)
        reloadData()
    }

    override fun onStop() {
        super.onStop()
        App2.getDataManager().appServices.playlistRepository.updateNotifier.minusAssign(this)
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged.minusAssign(this)
        App2.getDataManager().appServices.playlistRepository.entityAdded.minusAssign(this)
        App2.getDataManager().appServices.playlistRepository.playlistLoaded.minusAssign(this)
        binding.downloadedOnly.setOnCheckedChangeListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // With no adapter nothing is saved, and createDataSource then reads null from the bundle.
        adapter?.let { outState.putParcelable("datasource_state", (it.dataSource as TrackArtistListenerGroup).saveState()) }
        outState.putBoolean("delete_track_file_confirmed_state", deleteTrackFileConfirmed)
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", deleteTrackFromOtherTracklistsConfirmed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The play button starts disabled on every new view.
        binding.playButton.isEnabled = false
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { onNavigationBackClicked(it) }
        binding.title.text = getString(R.string.playlist)
        binding.entityName.text = playlist.name

        binding.entityName.visibility = View.VISIBLE
        binding.downloadedOnly.visibility = View.VISIBLE

        // The title and the playlist name are handed to the fade listener, and the app bar offset
        // is tracked against this fragment.
        binding.recyclerView.addOnScrollListener(TitleFadeScrollListener(binding.title, (binding.entityName)))
        binding.recyclerView.addOnScrollListener(AppBarOffsetListener(binding.appbar, this))

        updatePlaceholders()
        // Only a fresh screen asks the repository to load. After recreation, the restored paging
        // state and the DAO read in onStart are used instead.
        if (savedInstanceState == null) {
            syncPlaylistState()
        }
    }

    private fun onNavigationBackClicked(view: View) {
        mainActivity?.onBackPressed()
    }

    override fun updatePlaceholders() {
        super.updatePlaceholders()
        // The icon stays visible until the playlist carries the TRACKLIST_READY flag.
        binding.notReadyIcon.visibility = if (!playlist.flags.contains(Playlist.Flags.TRACKLIST_READY)) View.VISIBLE else View.GONE
    }

    private fun syncPlaylistState() {
        // Also called from onEntityAdded, so adding to this playlist requests its tracks and
        // recommendations again.
        App2.getDataManager().appServices.playlistRepository.loadPlaylistWithTracks(playlist)
        App2.getDataManager().appServices.playlistRepository.requestPlaylistRecommendations(playlist)
    }

    override fun onPlaylistLoaded(playlistId: PlaylistId) {
        // Loads of any other playlist are ignored.
        if (playlistId != this.playlist) return

        activity?.runOnUiThread { refreshPlaylistView() }
    }

    override fun onTrackFlagChanged(playlistId: PlaylistId, removed: Boolean) {
        // Matched by serverId, not by equality, and only a removal closes the screen.
        if (playlistId.serverId == playlist.serverId && removed) {
            activity?.runOnUiThread { mainActivity?.onBackPressed() }
        }
    }

    override fun onTracklistUpdated(playlistId: PlaylistId, reason: Tracklist.UpdateReason) {
        // META updates are skipped. Any other update reason for this playlist re-reads its view.
        if (playlistId != this.playlist || reason == Tracklist.UpdateReason.META) return

        // The DAO is read on the calling thread, and only the result is passed to the UI thread.
        val newData = App2.getDatabase().playlistDao.getViewById(playlistId._id)
        activity?.runOnUiThread { applyLoadedPlaylist(newData) }
    }

    override fun onEntityAdded(result: PlaylistRepository.PlaylistEntityRef) {
        if (result.playlistId != this.playlist) return

        syncPlaylistState()
    }

    // The screen closes once the deletion is confirmed and done (onTrackFlagChanged).
    override fun removePlaylist(playlistId: PlaylistId) {
        // Nothing is removed without an attached MainActivity, and the call always passes the
        // shown playlist.
        val main = mainActivity ?: return
        super<PlaylistActionsListener>.removePlaylist(playlist)
    }

    // The shown playlist opens its menu; any other one is opened as a screen.
    override fun onPlaylistDownloadClick(playlistId: PlaylistId, position: Int) {
        if (playlist == playlistId) {
            val dialog = PlaylistMenuDialog(requireActivity(), playlistId, TracklistSourceParams(ListeningSource.my_music_playlist), this)
            dialog.show()
        } else {
            openPlaylistWithStat(playlistId, TracklistSourceParams(ListeningSource.my_music_playlist), null)
        }
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        // Tracks from either recommendation tracklist are not deleted. Instead, the repository
        // gets a stats report for the track, with this playlist passed along.
        if (statInfo.tracklistId is RecommendedTracks || statInfo.tracklistId is PlaylistRecommendations) {
            App2.getDataManager().appServices.playlistRepository.sendTrackStats(playlist, trackId, statInfo, this.playlist)
            return
        }

        // All other tracklists fall through to the default deletion from EntityActions.
        super<EntityActions>.deleteTrack(trackId, tracklistId, statInfo)
    }
}
