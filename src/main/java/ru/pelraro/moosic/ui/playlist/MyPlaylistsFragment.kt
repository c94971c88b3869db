/*
 * Shows the user's own playlists, with a switch that limits the list to downloaded content, and
 * opens or downloads a playlist when it is tapped. onResume subscribes to playlist-repository
 * refreshes and profile updates and attaches the switch listener. onPause removes all three, so
 * callbacks arrive only while the fragment is resumed. A repository refresh reloads the list on
 * the UI thread. A profile update asks the repository to sync only when the playlists' update time
 * is later than their sync time.
 */
package ru.pelraro.moosic.ui.playlist

import android.os.Bundle
import unnamed.App2
import unnamed.AppStateProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.TrackArtistListenerGroup
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.ListWithFilterBinding
import unnamed.PersonDataUpdater
import unnamed.PlaylistActionsListener
import unnamed.PlaylistRepository
import unnamed.TracklistSourceParams

class MyPlaylistsFragment : BaseListFragment(), EntityActions, PlaylistActionsListener, PlaylistRepository.RefreshListener, PersonDataUpdater.UpdateListener

{
    companion object {
        fun newInstance() = MyPlaylistsFragment()
    }

    override fun isLoading(): Boolean = true

    override val titleResId: Int
        get() = R.string.playlists

    override fun createDataSource(adapter: MusicListAdapter, dataSource: DataSource3?, savedInstanceState: Bundle?): DataSource3 {
        // The mode is read from the stored profile each time a source is built. This is why
        // onDownloadedOnlyChanged saves the new mode before it calls reloadData.
        val downloadedOnly: Boolean = App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY
        return MyPlaylistsDataSource(downloadedOnly, this)
    }

    private var _binding: ListWithFilterBinding? = null
    // This is non-null only between onCreateView and onDestroyView. Reading it outside that window
    // throws.
    val binding: ListWithFilterBinding
        get() = _binding!!

    override fun getListeningSource(index: Int): ListeningSource {
        return adapter!!.dataSource.sourceScreen
    }

    override fun playTracklistItemAt(tracklistItem: TracklistItem, index: Int, label: String?) {
        // The items here are playlists, so a track click is not played. It is only recorded as an
        // error, with the track id and position.
        CrashReporter.INSTANCE.recordCrash(Exception("Track is not expected in a list of playlists! id=" + tracklistItem._id + ", position=" + index))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        _binding = ListWithFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModeSwitch.visibility = View.VISIBLE

        // The profile load runs only on a fresh creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            App2.getDataManager().appServices.personDataUpdater.loadProfile()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPlaylistClick(playlistId: PlaylistId, index: Int, source: MusicUnit?) {
        val playlist = App2
                .getDatabase()
                .playlistDao.getByEntity(playlistId) ?: return
        // Nothing happens if the playlist is missing from the local database or no main activity
        // is attached. Own playlists and other playlists open different screens.
        val activity = mainActivity ?: return
        if (playlist.isMy) {
            activity.openMyPlaylist(playlistId)
        } else {
            activity.openPlaylist(playlistId)
        }
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.playlistRepository.refreshed -= this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier -= this
        binding.viewModeSwitch.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        App2.getDataManager().appServices.playlistRepository.refreshed += this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier += this
        // isChecked is set before the listener is attached, so restoring the switch state does not
        // trigger onDownloadedOnlyChanged and an extra reload.
        binding.viewModeSwitch.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        binding.viewModeSwitch.setOnCheckedChangeListener(::onDownloadedOnlyChanged)
        super.onResume()
        // The profile load asked for in onViewCreated may have ended before this listens; its update runs now.
        onTracklistUpdated(App2.getProfileVersion().person, Tracklist.UpdateReason.META)
    }

    override fun onRefresh() {
        requestSync()
    }

    private fun onDownloadedOnlyChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val nextMode: MusicViewMode = if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL
        App2.getDataManager().setMyMusicViewMode(nextMode)
        reloadData()
    }

    override fun onRefreshed() {
        // If the fragment has no activity at this point, the reload is skipped.
        activity?.runOnUiThread {
            refreshOnUiThread()
        }
    }

    override fun onPlaylistDownloadClick(playlistId: PlaylistId, pos: Int) {
        val user = App2.getDatabase()

        val playlist = user
                .playlistDao.getByEntity(playlistId) ?: return

        // Own playlists use the default download handling from EntityActions. For other playlists,
        // only the playlist stats are sent to the repository, with a my_music_playlist source.
        if (playlist.isMy) {
            super<EntityActions>.onPlaylistDownloadClick(playlistId, pos)
        } else {
            App2.getDataManager().appServices.playlistRepository.sendPlaylistStats(playlist, TracklistSourceParams(ListeningSource.my_music_playlist))
        }
    }

    override fun onTabSelected(position: Int) {

    }

    private fun refreshOnUiThread() {
        reloadData()
    }

    private fun requestSync() {
        App2.getDataManager().appServices.playlistRepository.requestMyPlaylists()
    }

    override fun onTracklistUpdated(personId: PersonId, args: Tracklist.UpdateReason) {
        // Updates that arrive while the fragment is not added are dropped.
        if (!isAdded) {
            return
        }
        // For example, an update time of 10 with a sync time of 10 returns here without a request,
        // while an update time of 11 calls requestSync.
        if (App2.getProfileVersion().updateTime.playlists <= App2.getProfileVersion().syncTime.playlists) {
            return
        }
        requestSync()
    }
}
