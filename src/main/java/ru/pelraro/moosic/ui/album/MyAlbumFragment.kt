/*
 * Shows one album from the user's own music as a scrolling track list with a downloaded-only
 * switch, and answers list and menu actions mostly through the EntityActions and TrackActions
 * defaults, with checks on the album's permission. onCreate loads the album view from the database
 * using the id that newInstance stored. The list's data source wraps an AlbumTracklistDataSource
 * built from that album and the current view mode. While resumed, the fragment is registered with
 * the album repository's and the track content manager's tracklist notifiers; their callbacks move
 * to the UI thread and either reload the list or leave the screen when the album can no longer be
 * read. Two delete-confirmation flags are kept across recreation through the saved-state bundle.
 */
package ru.pelraro.moosic.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistView
import ru.pelraro.moosic.model.entities.MusicActivityId
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.RadioRootId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.RecommendedTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter

import unnamed.App2
import unnamed.AppStateProvider
import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.AlbumRepository
import unnamed.AlbumTracklistDataSource
import unnamed.AppBarOffsetListener
import unnamed.CompositeDataSource
import unnamed.DataSource3
import unnamed.DownloadState
import unnamed.EntityActions
import unnamed.MusicViewMode
import unnamed.FragmentMyArtistBinding
import unnamed.ListeningSource
import unnamed.TracklistSourceParams
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TitleFadeScrollListener
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.TrackMenuDialog

/**
 * Several of these interfaces declare the same members with default bodies, so Kotlin requires
 * each shared member to be overridden here and to name the interface whose default runs, as in
 * super<EntityActions>.
 */
class MyAlbumFragment : BaseMusicFragment(), EntityActions, AlbumRepository.TracklistListener, TrackActions,
    AlbumMenuCallback, TrackContentManager.TracklistUpdateHandler {
    companion object {
        /**
         * The id is stored as a raw long under "album_id". onCreate reads it back with
         * requireArguments, so an instance built without this factory fails there.
         */
        fun newInstance(albumId: AlbumId) = MyAlbumFragment().apply {
            arguments = Bundle().apply {
                putLong("album_id", albumId._id)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, including for calls that go through getTracklistIdAt or onResume/onPause.
     */
    private var _binding: FragmentMyArtistBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException. The
     * update callbacks never reassign it.
     */
    lateinit var album: AlbumView
    override fun isLoading(): Boolean = true
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    /**
     * Returns the delete-file flag, the same value setDeleteConfirmationShown writes and
     * onSaveInstanceState persists.
     */
    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    /**
     * Paired with setDontAskAgain through the second flag. Both accessors only read and write
     * memory.
     */
    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }

    /**
     * The cast assumes the list adapter is a MusicListAdapter. Any other adapter throws
     * ClassCastException.
     */
    override fun getTracklistIdAt(position: Int): TracklistId? {
        return (binding.recyclerView.adapter as MusicListAdapter).getTracklistId(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate, or the flags silently reset to
        // false after recreation.
        outState.putBoolean("delete_track_file_confirmed_state", deleteTrackFileConfirmed)
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", deleteTrackFromOtherTracklistsConfirmed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The album must exist when the fragment is created. A null from getViewById throws here,
        // before any view is built.
        album = App2.getDatabase().albumRepository.getViewById(requireArguments().getLong("album_id"))!!
        if (savedInstanceState != null) {
            // On a fresh start both flags stay false. This one keeps its initializer, and the next
            // one falls back through the elvis operator.
            deleteTrackFileConfirmed = savedInstanceState.getBoolean("delete_track_file_confirmed_state")
        }
        deleteTrackFromOtherTracklistsConfirmed =
            savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyArtistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live
        // on, for example on the back stack.
        _binding = null
    }

    override fun onResume() {
        // Registration happens here and removal in onPause, so notifier callbacks reach this
        // fragment only while it is resumed.
        App2.getDataManager().appServices.albumRepository.let { it.getTracklistNotifier() += this }
        App2.getDataManager().appServices.trackContentManager.let { it.tracklistNotifier += this }
        // The checkbox is set before its listener is attached, and onPause detached it. Restoring
        // the state therefore does not trigger onDownloadedOnlyToggled or a reload.
        binding.downloadedOnly.setChecked(AppStateProvider.ViewModeChecks.isDownloadedOnly(this))
        mainActivity?.setStatusBarTransparent(false)
        binding.downloadedOnly.setOnCheckedChangeListener(::onDownloadedOnlyToggled)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.albumRepository.let { it.getTracklistNotifier() -= this }
        App2.getDataManager().appServices.trackContentManager.let { it.tracklistNotifier -= this }
        // Without clearing the listener, the setChecked call in the next onResume would change the
        // view mode and reload the list.
        binding.downloadedOnly.setOnCheckedChangeListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playButton.setEnabled(false)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener(::onNavigationBack)
        // The header label depends on the COMPILATION flag. Either way, the album name goes in the
        // separate entityName view below it.
        binding.title.setText(if (album.flags.contains(Album.Flags.COMPILATION)) R.string.compilation else R.string.album)
        binding.entityName.setText(album.name)
        binding.entityName.visibility = View.VISIBLE
        binding.downloadedOnly.visibility = View.VISIBLE
        binding.recyclerView.addOnScrollListener(TitleFadeScrollListener(binding.title, binding.entityName))
        binding.recyclerView.addOnScrollListener(AppBarOffsetListener(binding.appbar, titleViewgroup = this))
        // The repository refresh runs only on the first creation. After recreation the list relies
        // on the paging state that createDataSource restores from the bundle.
        if (savedInstanceState == null) {
            loadInitialData()
        }
    }

    /**
     * Paging state comes from the "datasource_state" entry when a bundle is given. Otherwise it
     * comes from the previous source, if that source is a TrackArtistListenerGroup. If neither
     * applies, the state is null and the list starts from the top. The downloaded-only mode is
     * read at every call, so each new source reflects the current switch.
     */
    override fun createDataSource(
        adapter: MusicListAdapter,
        oldDataSource: DataSource3?,
        savedInstanceState: Bundle?,
    ): DataSource3 {
        var state: CompositeDataSource.PagingState? = null
        if (savedInstanceState != null) {
            state = savedInstanceState.getParcelable("datasource_state")
        } else {
            if (oldDataSource is TrackArtistListenerGroup) {
                state = oldDataSource.saveState()
            }
        }
        return TrackArtistListenerGroup(
            AlbumTracklistDataSource(album, AppStateProvider.ViewModeChecks.isDownloadedOnly(this), this),
            adapter,
            this, state,
        )
    }

    /**
     * Starts the repository refresh for the shown album. Nothing is returned or awaited here.
     */
    private fun loadInitialData() {
        val albumRepository = App2.getDataManager().appServices.albumRepository
        albumRepository.refreshAlbumWithTracks(album)
    }

    /**
     * Runs from runOnUiThread, possibly after the fragment has been detached, hence the isAdded
     * guard. A null album means the repository can no longer give a view for this id, so the
     * screen shows the denial toast and goes back.
     */
    private fun handleAlbumUpdate(album: AlbumView?) {
        if (!isAdded) return
        if (album != null) {
            reloadData()
        } else {
            ToastMessage(R.string.album_is_denied).show()
            mainActivity?.onBackPressed()
        }
    }

    /**
     * Same isAdded guard as handleAlbumUpdate, because this is also posted from a notifier
     * callback.
     */
    private fun refreshAlbum() {
        if (!isAdded) return
        reloadData()
    }

    private fun onDownloadedOnlyToggled(checkbox: CompoundButton, isChecked: Boolean) {
        // The mode is saved through the data manager, not in the fragment. isDownloadedOnly, used
        // in onResume and createDataSource, is the reader that reloadData's new source then sees.
        App2.getDataManager().setMyMusicViewMode(if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL)
        reloadData()
    }

    private fun onNavigationBack(view: View) {
        mainActivity?.onBackPressed()
    }

    /**
     * Assumes the item at this position is a TappableItem and that an adapter is set. Otherwise
     * the cast or the !! throws.
     */
    override fun onTabSelected(position: Int) {
        (adapter!!.dataSource[position] as TappableItem).let {
            App2.getAnalytics().mainTapEvents.trackMyMusicTap(it.tap)
        }
    }

    /**
     * After the default action runs, this album screen is popped.
     */
    override fun openMyMusic(albumId: AlbumId) {
        super<AlbumMenuCallback>.openMyMusic(albumId)
        mainActivity?.onBackPressed()
    }

    override fun removeTrack(trackId: TrackId) {
        super<TrackActions>.removeTrack(trackId)
    }

    /**
     * Callback from the track content manager. Nothing happens while the profile's my-music mode
     * is DOWNLOADED_ONLY or when the reason is META. For example, a META update never reloads, and
     * any other reason in ALL mode posts refreshAlbum.
     */
    override fun onTracklistUpdated(reason: Tracklist.UpdateReason) {
        if (App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY) return
        if (reason == Tracklist.UpdateReason.META) return
        activity?.runOnUiThread(::refreshAlbum)
    }

    /**
     * Callback from the album repository. Updates whose id does not equal the shown album are
     * dropped. The fresh view shadows the album field without replacing it. A META update for an
     * album that still exists is ignored. Any other reason, or a null album for any reason, posts
     * handleAlbumUpdate.
     */
    override fun onTracklistUpdated(tracklistId: AlbumId, updateReason: Tracklist.UpdateReason) {
        if (tracklistId != album) return
        val album = App2.getDatabase().albumRepository.getViewById(tracklistId._id)
        if (updateReason != Tracklist.UpdateReason.META || album == null) {
            activity?.runOnUiThread { handleAlbumUpdate(album) }
        }
    }

    override fun toggleLike(track: AbsTrackImpl, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        // Liking is gated by album permission, but an already liked track passes, so unliking
        // stays possible on a restricted album.
        if (album.albumPermission == Album.AlbumPermission.AVAILABLE || track.flags.contains(MusicTrack.Flags.LIKED)) {
            super<EntityActions>.toggleLike(track, statInfo, playlistId)
        } else {
            mainActivity?.showTrackRestriction(track, is_track_playable = false, album.albumTrackPermission)
        }
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        // When the source is a RecommendedTracks list, the action adds the track to my music
        // instead of deleting it.
        if (statInfo.tracklistId is RecommendedTracks) {
            App2.getDataManager().appServices.trackContentManager.addTrackToMyMusic(trackId, statInfo)
        } else {
            // Requires the id passed in to also be a TracklistItem. Deletion then proceeds if the
            // album is AVAILABLE or the item finished downloading.
            val tracklistItem = trackId as TracklistItem
            if (album.albumPermission == Album.AlbumPermission.AVAILABLE || tracklistItem.downloadState == DownloadState.SUCCESS) {
                super<EntityActions>.deleteTrack(trackId, tracklistId, statInfo)
            } else {
                // The second cast requires the same object to be an AbsTrackImpl as well.
                mainActivity?.showTrackRestriction(
                    trackId as AbsTrackImpl,
                    is_track_playable = false,
                    album.albumTrackPermission
                )
            }
        }
    }

    /**
     * Bodies that only call a qualified super exist to pick which interface's default runs. Some
     * pick EntityActions and some TrackActions, so check the qualifier before changing one.
     */
    override fun playTrackFromTracklist(track: MusicTrack, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        super<EntityActions>.playTrackFromTracklist(track, tracklistId, statInfo)
    }

    override fun playTrackFromTracklist2(track: MusicTrack, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        super<TrackActions>.playTrackFromTracklist2(track, tracklistId, statInfo)
    }

    override fun onTrackClick(trackId: AbsTrackImpl, trackIndex: Int, quantityOfTracks: Int, isTouch: Boolean) {
        super<EntityActions>.onTrackClick(trackId, trackIndex, quantityOfTracks, isTouch)
    }

    /**
     * Starting playback of the whole tracklist requires an AVAILABLE album. Otherwise the
     * restriction is shown for the tapped item.
     */
    override fun playTracklist(tracklistItem: TracklistItem, position: Int) {
        if (album.albumPermission == Album.AlbumPermission.AVAILABLE) {
            super<EntityActions>.playTracklist(tracklistItem, position)
        } else {
            mainActivity?.showTrackRestriction(tracklistItem, is_track_playable = false, album.albumTrackPermission)
        }
    }

    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, isTrackPlayable: Boolean) {
        // The analytics event is sent before the activity check, so it fires even when no dialog
        // can be shown.
        App2.getAnalytics().sendEvent("Track.MenuClick", 0L, statInfo.listeningSource.name, "")
        val activity = mainActivity ?: return
        // The dialog receives the album's track permission and this fragment as its callback, so
        // menu choices return to the overrides in this class.
        TrackMenuDialog.Builder(activity, track, statInfo, this)
            .setRestricted(isTrackPlayable)
            .setPermission(album.albumTrackPermission)
            .setArtistName(track.artistName)
            .setTitle(track.name)
            .build()
            .show()
    }

    override fun onAlbumAddClick(albumId: AlbumId, position: Int) {
        super<EntityActions>.onAlbumAddClick(albumId, position)
    }

    /**
     * Instead of an EntityActions default, removal opens an AlbumMenuDialog tagged with
     * my_music_album and using this fragment as AlbumMenuCallback. The position argument is not
     * used.
     */
    override fun onAlbumRemoveClick(albumId: AlbumId, position: Int) {
        AlbumMenuDialog(
            activity = requireActivity(),
            albumId,
            TracklistSourceParams(ListeningSource.my_music_album),
            callback = this
        ).show()
    }

    override fun onAlbumClick(albumId: AlbumId, sourceScreen: ListeningSource, statSource: String) {
        super<EntityActions>.onAlbumClick(albumId, sourceScreen, statSource)
    }

    override fun onAlbumPlayClickAt(entityData: AlbumListItemView, position: Int, statSource: String?) {
        super<EntityActions>.onAlbumPlayClickAt(entityData, position, statSource)
    }

    override fun onAlbumPlayClick(entityData: AlbumListItemView, sourceScreen: ListeningSource, statSource: String?) {
        super<EntityActions>.onAlbumPlayClick(entityData, sourceScreen, statSource)
    }

    override fun onAlbumShareClick(albumId: AlbumId, position: Int) {
        super<EntityActions>.onAlbumShareClick(albumId, position)
    }

    override fun showAlbumMenu(albumId: AlbumId, position: Int) {
        super<EntityActions>.showAlbumMenu(albumId, position)
    }

    /**
     * Relies on the adapter's data source being the TrackArtistListenerGroup that createDataSource
     * builds. The sourceScreen comes from the block at the given index.
     */
    override fun getSourceScreen(block: Int) =
        (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(block).sourceScreen

    override fun onRadioRootClick(radioRootId: RadioRootId, blockPosition: Int) {
        super<EntityActions>.onRadioRootClick(radioRootId, blockPosition)
    }

    /**
     * This overload takes a completion callback and is separate from the permission-checked
     * deleteTrack above. It forwards directly, with no album permission check.
     */
    override fun deleteTrack(trackId: TrackId, doOnComplete: () -> Unit) {
        super<EntityActions>.deleteTrack(trackId, doOnComplete)
    }

    override fun onPlaylistClick(playlistId: PlaylistId, position: Int, musicUnit: MusicUnit) {
        super<EntityActions>.onPlaylistClick(playlistId, position, musicUnit)
    }

    override fun playTracklistItemAt(tracklistItem: TracklistItem, position: Int, fromInfo: String) {
        super<EntityActions>.playTracklistItemAt(tracklistItem, position, fromInfo)
    }

    override fun handleActionClick(personId: PersonId) {
        super<EntityActions>.handleActionClick(personId)
    }

    override fun handlePlayClick(personId: PersonId, position: Int) {
        super<EntityActions>.handlePlayClick(personId, position)
    }

    override fun handleOpenClick(personId: PersonId) {
        super<EntityActions>.handleOpenClick(personId)
    }

    override fun onArtistClick(artistId: ArtistId, artistIndex: Int, recommended: MusicUnit, statSource: String) {
        super<EntityActions>.onArtistClick(artistId, artistIndex, recommended, statSource)
    }

    override fun showArtistOptions(artistId: ArtistId, position: Int) {
        super<EntityActions>.showArtistOptions(artistId, position)
    }

    override fun showArtistMenu(artist: Artist, position: Int) {
        super<EntityActions>.showArtistMenu(artist, position)
    }

    override fun onArtistPlay(artistId: ArtistId, position: Int) {
        super<EntityActions>.onArtistPlay(artistId, position)
    }

    override fun playTrackInPlaylist(track: TrackId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        super<TrackActions>.playTrackInPlaylist(track, statInfo, playlistId)
    }

    override fun showEntity(
        entityId: EntityId,
        entityStatInfo: TracklistSourceParams,
        playlistOwnerId: PlaylistId,
    ) {
        super<EntityActions>.showEntity(entityId, entityStatInfo, playlistOwnerId)
    }

    override fun addTrackToPlaylist(playlistId: Playlist, trackId: TrackId) {
        super<TrackActions>.addTrackToPlaylist(playlistId, trackId)
    }

    override fun saveTrack(trackId: TrackId) {
        super<TrackActions>.saveTrack(trackId)
    }

    /**
     * Does nothing when the fragment is not attached to the main activity. openAlbum below behaves
     * the same way.
     */
    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun isReady(): Boolean {
        return super<EntityActions>.isReady()
    }

    override fun onTrackLongClick(trackId: TrackId, trackIndex: Int, count: Int) {
        super<EntityActions>.onTrackLongClick(trackId, trackIndex, count)
    }

    override fun close() {
        super<EntityActions>.close()
    }

    /**
     * Downloads forward to EntityActions without the permission checks that playback and deletion
     * use here.
     */
    override fun downloadTracklist(tracklist: DownloadableTracklist) {
        super<EntityActions>.downloadTracklist(tracklist)
    }

    override fun downloadTrack(trackId: TrackId) {
        super<EntityActions>.downloadTrack(trackId)
    }

    override fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource) {
        mainActivity?.openAlbum(albumId, sourceScreen)
    }

    override fun openCompilationActivity(musicActivityId: MusicActivityId) {
        super<EntityActions>.openCompilationActivity(musicActivityId)
    }

    override fun onPlaylistDownloadClick(entityData: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistDownloadClick(entityData, position)
    }

    override fun onPlaylistDeleteClick(entityData: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistDeleteClick(entityData, position)
    }

    override fun onPlaylistLongClick(entityData: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistLongClick(entityData, position)
    }


    override fun onTracklistMenuClick(entityData: PlaylistTracklistImpl, position: Int) {
        super<EntityActions>.onTracklistMenuClick(entityData, position)
    }

    override fun onPlaylistViewClick(entityData: PlaylistView) {
        super<EntityActions>.onPlaylistViewClick(entityData)
    }

    override fun onPlaylistMenuClick(entityData: DynamicPlaylistView, position: Int) {
        super<EntityActions>.onPlaylistMenuClick(entityData, position)
    }

    override fun onPlaylistClick(entityData: DynamicPlaylistId, position: Int) {
        super<EntityActions>.onPlaylistClick(entityData, position)
    }

    override fun onPlaylistSourceClick(entityData: PlaylistId, sourceScreen: ListeningSource, statSource: MusicUnit) {
        super<EntityActions>.onPlaylistSourceClick(entityData, sourceScreen, statSource)
    }

    /**
     * Both openTracklist overloads forward to the same EntityActions name, and Kotlin picks
     * between them by argument type, PlaylistTracklistImpl or DownloadableTracklist.
     */
    override fun openTracklist(entityData: PlaylistTracklistImpl, sourceScreen: ListeningSource) {
        super<EntityActions>.openTracklist(entityData, sourceScreen)
    }

    override fun openTracklist(entityData: DownloadableTracklist, sourceScreen: ListeningSource) {
        super<EntityActions>.openTracklist(entityData, sourceScreen)
    }
}
