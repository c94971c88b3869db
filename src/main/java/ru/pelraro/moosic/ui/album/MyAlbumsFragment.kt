/*
 * Shows the user's albums, with a switch that can limit the list to downloaded ones. The data
 * source reads the stored view mode, and flipping the switch saves a new mode and reloads. While
 * resumed, the fragment listens to the album repository and the profile updater. A profile update
 * either asks the repository to refresh or reloads right away, and a finished refresh comes back
 * through onMyAlbumsLoaded. Listeners and the switch handler are attached in onResume and removed
 * in onPause, so no callbacks reach the fragment while it is paused.
 */
package ru.pelraro.moosic.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AlbumRepository
import unnamed.App2
import unnamed.AppStateProvider
import unnamed.TrackArtistListenerGroup
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ListWithFilterBinding
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.PersonDataUpdater
import unnamed.TracklistSourceParams

class MyAlbumsFragment : BaseListFragment(), EntityActions, AlbumRepository.MyAlbumsListener, PersonDataUpdater.UpdateListener {
    companion object {
        fun newInstance(): MyAlbumsFragment {
            return MyAlbumsFragment()
        }
    }

    /**
     * Never changes, so isLoading always returns true.
     */
    private val isMyAlbumsMode: Boolean = true
    private var _binding: ListWithFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    val binding: ListWithFilterBinding
        get() = _binding!!

    override fun createDataSource(adapter: MusicListAdapter, current: DataSource3?, args: Bundle?): DataSource3 {
        // The downloaded-only filter follows the stored view mode.
        return MyAlbumsDataSource(App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListWithFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModeSwitch.visibility = View.VISIBLE

        // The profile is requested only on first creation; a fragment recreated from saved state
        // skips the load.
        if (savedInstanceState == null) {
            App2.getDataManager().appServices.personDataUpdater.loadProfile()
        }
    }

    override fun onResume() {
        App2.getDataManager().appServices.albumRepository.getMyAlbumsNotifier() += this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier += this
        // The switch is set from stored state before its handler is attached, so this assignment
        // does not call onDownloadedOnlyChanged.
        binding.viewModeSwitch.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        binding.viewModeSwitch.setOnCheckedChangeListener { _: CompoundButton?, value: Boolean -> onDownloadedOnlyChanged(value) }
        super.onResume()
        // The profile load asked for in onViewCreated may have ended before this listens; its update runs now.
        onTracklistUpdated(App2.getProfileVersion().person, Tracklist.UpdateReason.META)
    }

    override fun onTracklistUpdated(personId: PersonId, args: Tracklist.UpdateReason) {
        // A callback that arrives while the fragment is not attached to an activity does nothing.
        if (!isAdded) return
        // Refreshes only when albums were updated after their last sync; otherwise the stored ones show as they are.
        if (App2.getProfileVersion().updateTime.albums > App2.getProfileVersion().syncTime.albums) {
            // For example, an update time of 200 against a sync time of 150 asks the repository to
            // refresh, while equal times go straight to reloadData.
            reloadAlbums()
        } else {
            onMyAlbumsLoaded()
        }
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.albumRepository.getMyAlbumsNotifier() -= this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier -= this
        // The handler is dropped so the isChecked assignment in the next onResume cannot trigger a
        // mode change.
        binding.viewModeSwitch.setOnCheckedChangeListener(null)
    }

    override fun onRefresh() {
        reloadAlbums()
    }

    private fun onDownloadedOnlyChanged(isChecked: Boolean) {
        val viewMode = if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL
        // The mode is stored before the reload because createDataSource reads it back from the
        // profile.
        App2.getDataManager().setMyMusicViewMode(viewMode)
        reloadData()
    }

    override fun isLoading(): Boolean = isMyAlbumsMode

    private fun reloadAlbums() {
        // The refreshed list arrives through onMyAlbumsLoaded, but only while the fragment is
        // registered between onResume and onPause.
        App2.getDataManager().appServices.albumRepository.refreshMyAlbums()
    }

    override fun onMyAlbumsLoaded() {
        // Posts the reload to the UI thread; if the fragment has no activity, the reload is
        // skipped.
        activity?.runOnUiThread { reloadData() }
    }

    override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

    override fun getSourceScreen(position: Int): ListeningSource {
        // Every position maps to the data source's single screen; the call throws if the adapter
        // is not yet set.
        return adapter!!.dataSource.sourceScreen
    }

    override fun onTabSelected(position: Int) {
    }

    override val titleResId: Int
        get() = R.string.albums

    override fun onAlbumRemoveClick(albumId: AlbumId, position: Int) {
        val album = App2.getDatabase().albumRepository.getById(albumId._id)
        // The album must exist in the database, or the !! operator throws. A liked album goes to
        // the interface's default removal, and any other album is added to my music.
        if (album!!.flags.contains(Album.Flags.LIKED)) {
            super<EntityActions>.onAlbumRemoveClick(albumId, position)
        } else {
            App2.getDataManager().appServices.albumRepository.addToMyMusic(albumId, TracklistSourceParams(ListeningSource.my_music_album))
        }
    }

    override fun onAlbumShareClick(albumId: AlbumId, position: Int) {
        // If the album is not in the database, nothing opens.
        val album = App2.getDatabase().albumRepository.getByEntity(albumId) ?: return

        if (album.isMy) {
            mainActivity?.openMyAlbum(albumId)
        } else {
            mainActivity?.openAlbum(albumId, ListeningSource.my_music_album)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone.
        _binding = null
    }
}
