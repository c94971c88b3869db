/*
 * Shows one artist from the user's music. The artist is loaded from the database by the id stored
 * in the arguments. The list is backed by a `TrackArtistListenerGroup` built from
 * `MyArtistScreenFactory` with the current downloaded-only setting. While resumed, the fragment
 * subscribes to the artist, tracklist and track-id notifiers, and each relevant notification
 * reloads the list on the UI thread if the fragment is still added. Two delete-confirmation flags
 * live in fields and survive recreation through saved state. Playing from the recommended
 * tracklist remembers that track so its next change triggers one reload.
 */
package ru.pelraro.moosic.ui.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklist
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AppBarOffsetListener
import unnamed.App2
import unnamed.AppStateProvider
import unnamed.ArtistManager
import unnamed.ArtistMenuHost
import unnamed.CompositeDataSource
import unnamed.TrackArtistListenerGroup
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.FragmentMyArtistBinding
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.MyArtistScreenFactory
import unnamed.TappableItem
import unnamed.TitleFadeScrollListener
import unnamed.TrackActions
import unnamed.TracklistSourceParams

class MyArtistFragment : BaseMusicFragment(),
        EntityActions,
        ArtistManager.ArtistUpdateListener,
        ArtistMenuHost,
        TrackActions,
        TrackContentManager.TrackIdHandler,
        TrackContentManager.TracklistUpdateHandler {

    companion object {
        /**
         * Stores the id under "artist_id", which `onCreate` reads back.
         */
        fun newInstance(artistId: ArtistId) : MyArtistFragment {
            return MyArtistFragment().apply {
                arguments = Bundle().apply {
                    putLong("artist_id", artistId._id)
                }
            }
        }
    }

    /**
     * Set in `onCreate` and replaced after each non-META update for this artist.
     */
    lateinit var artist: ArtistView
    private var _binding: FragmentMyArtistBinding? = null
    /**
     * Only valid between `onCreateView` and `onDestroyView`; any access outside that window
     * throws.
     */
    private val binding: FragmentMyArtistBinding
        get() = _binding!!

    override fun isLoading(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must exist in the database; otherwise `!!` throws and the fragment cannot be
        // created.
        artist = App2.getDatabase().artistDao.getViewById(requireArguments().getLong("artist_id"))!!
        if(savedInstanceState != null) {
            // The file-delete flag is restored only when state exists, while the other-tracklists
            // flag falls back to false.
            setDeleteConfirmationShown(savedInstanceState.getBoolean("delete_track_file_confirmed_state"))
        }
        setDontAskAgain(savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMyArtistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    private fun loadArtistTracks() {
        App2.getDataManager().appServices.artistManager.refreshArtist(artist)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playButton.isEnabled = false

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            mainActivity?.onBackPressed()
        }
        binding.title.text = getString(R.string.artist)
        binding.entityName.text = artist.name
        binding.entityName.visibility = View.VISIBLE

        binding.downloadedOnly.visibility = View.VISIBLE

        binding.recyclerView.addOnScrollListener(TitleFadeScrollListener(binding.title, binding.entityName))
        binding.recyclerView.addOnScrollListener(AppBarOffsetListener(binding.appbar, this))

        // A refresh is requested only on first creation, not after recreation from saved state.
        if (savedInstanceState == null) loadArtistTracks()
    }

    override fun createDataSource(
            adapter: MusicListAdapter,
            previousDataSource: DataSource3?,
            savedInstanceState: Bundle?
    ): DataSource3 {
        // Paging state comes from the saved bundle first, then from a previous
        // `TrackArtistListenerGroup`; a null state starts paging fresh.
        val inState: CompositeDataSource.PagingState? = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("datasource_state")
        } else {
            (previousDataSource as? TrackArtistListenerGroup)?.saveState()
        }
        return TrackArtistListenerGroup(MyArtistScreenFactory(artist, AppStateProvider.ViewModeChecks.isDownloadedOnly(this), this), adapter, this, inState)
    }

    override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
        // Updates for other artists and META-only changes are ignored.
        if (artistId != artist) {
            return
        }
        if (reason == Tracklist.UpdateReason.META) return
        // If the artist no longer exists, the screen closes (on the UI thread) and nothing is reloaded.
        artist = App2.getDatabase().artistDao.getArtistView(artistId) ?: run {
            activity?.runOnUiThread { mainActivity?.onBackPressed() }
            return
        }
        // The reload is posted to the UI thread and skipped if the fragment is no longer added by
        // the time it runs.
        activity?.runOnUiThread {
            if (isAdded) {
                reloadData()
            }
        }
    }

    override fun onTracklistUpdated(reason: Tracklist.UpdateReason) {
        // In downloaded-only mode, tracklist updates never reload this screen, and META-only
        // changes are ignored in either mode.
        if (App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY) return
        if (reason == Tracklist.UpdateReason.META) return
        activity?.runOnUiThread {
            if (isAdded) {
                reloadData()
            }
        }
    }

    override fun onResume() {
        // These subscriptions pair with the removals in `onPause`, so notifications arrive only
        // while the fragment is resumed.
        App2.getDataManager().appServices.artistManager.updateNotifier += this
        App2.getDataManager().appServices.trackContentManager.tracklistNotifier += this
        App2.getDataManager().appServices.trackContentManager.trackIdNotifier += this
        // The switch is set before its listener is attached, so restoring its state does not
        // change the view mode or trigger a reload.
        binding.downloadedOnly.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        mainActivity?.setStatusBarTransparent(false)
        binding.downloadedOnly.setOnCheckedChangeListener { _, isChecked ->
            App2.getDataManager().setMyMusicViewMode(if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL)
            reloadData()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.artistManager.updateNotifier -= this
        App2.getDataManager().appServices.trackContentManager.tracklistNotifier -= this
        App2.getDataManager().appServices.trackContentManager.trackIdNotifier -= this
        // Removing the listener stops switch changes from being handled while the fragment is
        // paused.
        binding.downloadedOnly.setOnCheckedChangeListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones read in `onCreate`, which restores each flag through its
        // setter.
        outState.putBoolean("delete_track_file_confirmed_state", isSingleTracklist())
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", isDontShowAgain())
    }

    override fun onTabSelected(position: Int) {
        val adapter = adapter!!
        // Assumes the item at this position is a `TappableItem`; its tap target is sent to
        // analytics.
        val item = adapter.dataSource.get(position) as TappableItem
        App2.getAnalytics().mainTapEvents.trackMyMusicTap(item.tap)
    }

    override fun getSourceScreen(position: Int): ListeningSource {
        // The group resolves which of its child data sources owns this position and reports that
        // source's screen.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen
    }

    override fun getTracklistIdAt(position: Int): TracklistId? {
        return (binding.recyclerView.adapter as MusicListAdapter).getTracklistId(position)!!
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        // In the recommended tracklist, the delete action adds the track to the user's music
        // instead of deleting it.
        if (statInfo.tracklistId is MyArtistRecommendedTracklist) {
            App2.getDataManager().appServices.trackContentManager.addTrackToMyMusic(trackId, statInfo)
        } else {
            super<EntityActions>.deleteTrack(trackId, tracklistId, statInfo)
        }
    }

    override fun onTrackChanged(trackId: TrackId) {
        // Only a change to the remembered recommended track, matched by `_id`, continues; anything
        // else returns.
        val pendingTrackId = pendingTrackId?.takeIf { it._id == trackId._id } ?: return
        activity?.runOnUiThread {
            if (isAdded) {
                reloadData()
            }
        }
        // Clearing the pending id means only the first change after playback triggers a reload.
        this.pendingTrackId = null
    }

    // Recommended track whose change should trigger a reload of the list
    private var pendingTrackId: TrackId? = null

    override fun playTrackFromTracklist(track: MusicTrack, tracklist: TracklistId?, statInfo: TracklistSourceParams) {
        // Only tracks played from the recommended tracklist are remembered.
        if (tracklist is MyArtistRecommendedTracklist) pendingTrackId = track
        super<EntityActions>.playTrackFromTracklist(track, tracklist, statInfo)
    }

    /**
     * The four overrides below map the interface getters and setters onto the two private flags.
     */
    override fun setDeleteConfirmationShown(value: Boolean) {
        deleteTrackFileConfirmed = value
    }

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }

    override fun isSingleTracklist(): Boolean {
        return deleteTrackFileConfirmed
    }

    override fun isDontShowAgain(): Boolean {
        return deleteTrackFromOtherTracklistsConfirmed
    }

    /**
     * Both flags start false unless `onCreate` restores them from saved state.
     */
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

}
