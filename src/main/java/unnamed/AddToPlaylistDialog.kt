/*
 * Shows the user's playlists in a fully expanded bottom sheet so that the track, album or playlist
 * named by entityId can be added to one of them. onCreate builds a MusicListAdapter over a data
 * source tied to the entity, this listener, the stat params and playlistId, then asks the playlist
 * repository for the user's playlists. Tapping a playlist sends stats or analytics and, for albums
 * and playlists, hands a server call to the repository to run, then closes the dialog. Repository
 * listeners are registered in pairs: entityAdded and refreshed follow window attach and detach,
 * while paramsChanged follows start and stop.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.ui.base.bsd.CustomScrollListener
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.playlist.AddTrackToPlaylistDialogDataSource

class AddToPlaylistDialog(
    private val activity: MainActivity,
    private val entityId: EntityId,
    private val statInfo: TracklistSourceParams,
    private val playlistId: PlaylistId?
) : BaseDialog(activity, "AddToPlaylistDialog"), PlaylistEventListener,
    PlaylistRepository.EntityListener, PlaylistEntityLauncher,
    PlaylistRepository.RefreshListener, PlaylistRepository.ParamsListener {

    override fun getActivity() = activity

    /**
     * Inflated as the object is built; it is declared above the init block, so binding.root
     * already exists when init calls setContentView.
     */
    private val binding = AddTrackToPlaylistDialogBinding.inflate(layoutInflater)

    /**
     * Assigned only in onCreate, so getAdapter or refreshData called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MusicListAdapter

    override fun getAdapter() = adapter

    override fun isSelectionMode() = false

    override fun checkEnabled() = super.checkEnabled()

    /**
     * serverId is the playlist that was tapped. The branch is picked by the runtime type of
     * entityId, and any other type skips straight to dismiss.
     */
    override fun onPlaylistClick(serverId: PlaylistId, userId: Int, unit: MusicUnit?) {
        val user = App2.getDatabase()
        // sendTrackStats runs for every track, but the analytics event fires only when the track
        // is found in the local database.
        if (entityId is TrackId) {
            App2.getDataManager().appServices.playlistRepository.sendTrackStats(
                serverId,
                entityId,
                statInfo,
                playlistId
            )
            user.trackDao.getByEntity(entityId)?.let {
                App2.getAnalytics().trackEvents.addTrack(it, statInfo)
            }
        } else if (entityId is AlbumId) {
            // If the album is not stored locally, the method returns early and the dialog stays
            // open.
            val album = user.albumRepository.getByAlbumId(entityId) ?: return
            App2.getAnalytics().albumEvents.addToMyMusic(
                entityId,
                statInfo.listeningSource
            )
            // The !! operators throw NullPointerException when the target playlist or the album
            // has no server id.
            val call =
                App2.getMusicApi().addAlbumToPlaylist(
                    serverId.serverId!!,
                    entityId.serverId!!,
                    statInfo.title,
                    statInfo.description,
                    statInfo.subtitle
                )
            // The repository runs the add call and receives the album's local tracks along with
            // it.
            App2.getDataManager().appServices.playlistRepository.fetchPlaylistAsync(
                serverId,
                call,
                album.tracks
            )
        } else if (entityId is PlaylistId) {
            // As with albums, a playlist missing from the database returns before dismiss.
            val playlist = user.playlistDao.getByEntity(entityId) ?: return
            App2.getAnalytics().playlistStats.onPlaylistAdded(
                entityId,
                statInfo.listeningSource
            )
            val call = App2.getMusicApi()
                .copyPlaylist(
                    serverId.serverId!!,
                    entityId.serverId!!,
                    statInfo.title,
                    statInfo.description,
                    statInfo.subtitle
                )
            App2.getDataManager().appServices.playlistRepository.fetchPlaylistAsync(
                serverId,
                call,
                playlist.tracks
            )
        }
        // Reached after the track branch, after either server branch, and when entityId matches
        // none of the three types.
        dismiss()
    }

    override fun onPlaylistLongClick(serverId: PlaylistId, userId: Int) {
        super.onPlaylistLongClick(serverId, userId)
    }

    override fun onItemClick(position: Int) {
        super<PlaylistEventListener>.onItemClick(position)
    }

    override fun onPlaylistSourceClick(
        serverId: PlaylistId,
        source: ListeningSource,
        unit: MusicUnit
    ) {
        super.onPlaylistSourceClick(
            serverId,
            source,
            unit
        )
    }

    override fun openTracklist(impl: PlaylistTracklistImpl, source: ListeningSource) {
        super.openTracklist(impl, source)
    }

    /**
     * Downloading does nothing in this dialog; the tracklist menu and tab selection below are also
     * no-ops.
     */
    override fun onPlaylistDownloadClick(id: PlaylistId, userId: Int) {
    }

    override fun onPlaylistViewClick(view: PlaylistView) {
        super.onPlaylistViewClick(view)
    }

    override fun onPlaylistDeleteClick(serverId: PlaylistId, userId: Int) {
        super.onPlaylistDeleteClick(serverId, userId)
    }

    override fun onTracklistMenuClick(serverId: PlaylistTracklistImpl, userId: Int) {
    }

    override fun onTabSelected(position: Int) {
    }

    private fun createDataSource(): AddTrackToPlaylistDialogDataSource {
        return AddTrackToPlaylistDialogDataSource(
            entityId,
            this,
            statInfo,
            playlistId
        )
    }

    /**
     * setContentView must run first so that binding.root has a parent. BottomSheetBehavior.from
     * reads the behavior from that parent and throws if the parent has none.
     */
    init {
        setContentView(binding.root)
        val parent = (binding.root.parent as View)
        val persistentBottomSheet = BottomSheetBehavior.from(parent)
        persistentBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun getMainActivity() = super<PlaylistEventListener>.getMainActivity()

    override fun showEntity(id: EntityId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super.showEntity(id, statInfo, playlistId)
    }

    /**
     * Replaces the whole data source with a fresh one, then makes every row rebind.
     */
    private fun refreshData() {
        adapter.dataSource = createDataSource()
        adapter.notifyDataSetChanged()
    }

    /**
     * Paired with onDetachedFromWindow, so the repository stops calling this dialog once it leaves
     * the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        App2.getDataManager().appServices.playlistRepository.entityAdded += this
        App2.getDataManager().appServices.playlistRepository.refreshed += this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.list.layoutManager = LinearLayoutManager(activity)
        adapter = MusicListAdapter(createDataSource())
        binding.list.adapter = adapter

        binding.list.addOnScrollListener(CustomScrollListener(binding.divider))
        // The reply reaches onRefreshed through the refreshed listener, and onRefreshed rebuilds
        // the list with refreshData.
        App2.getDataManager().appServices.playlistRepository.requestMyPlaylists()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        App2.getDataManager().appServices.playlistRepository.entityAdded -= this
        App2.getDataManager().appServices.playlistRepository.refreshed -= this
    }

    /**
     * paramsChanged is heard only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        App2.getDataManager().appServices.playlistRepository.paramsChanged += this
    }

    override fun onStop() {
        super.onStop()
        App2.getDataManager().appServices.playlistRepository.paramsChanged -= this
    }

    override fun getSourceScreen(position: Int) = statInfo.listeningSource

    /**
     * Only a failed result is shown to the user. The Snackbar is posted to the main handler so
     * that it is built on the main thread.
     */
    override fun onParamsChanged(result: PlaylistRepository.PlaylistNameFlag) {
        if (!result.flag) {
            PriorityExecutors.mainHandler.post {
                Snackbar.make(
                    binding.list,
                    R.string.create_playlist_fail,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The result is ignored while the dialog is hidden or when it refers to a different entity.
     * Only a recommended result closes the dialog, opens the playlist and shows a confirmation.
     */
    override fun onEntityAdded(result: PlaylistRepository.PlaylistEntityRef) {
        if (!isShowing) {
            return
        }
        if (result.entityId != entityId) {
            return
        }
        if (result.recommended) {
            activity.runOnUiThread {
                dismiss()
                activity.showPlaylist(result.playlistId)
                ThemedMessage(R.string.playlist_created).show()
            }
        }
    }

    /**
     * Results that arrive while the dialog is hidden are dropped. Otherwise the list is rebuilt on
     * the UI thread because it touches the adapter.
     */
    override fun onRefreshed() {
        if (!isShowing) {
            return
        }
        activity.runOnUiThread {
            refreshData()
        }
    }
}
