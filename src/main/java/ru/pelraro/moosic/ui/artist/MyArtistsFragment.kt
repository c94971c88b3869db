/*
 * Shows the user's artists in a list, with a switch that limits the list to downloaded content.
 * While resumed, the fragment listens for the artist manager's empty notices and the profile
 * updater's tracklist updates, and it stops listening on pause. Each event either asks the artist
 * manager to refetch or reloads the list. The switch stores a view mode that createDataSource
 * reads back when it builds the artist source.
 */
package ru.pelraro.moosic.ui.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.ArtistManager
import unnamed.App2
import unnamed.AppStateProvider
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.ListWithFilterBinding
import unnamed.PersonDataUpdater
import unnamed.TracklistSourceParams

class MyArtistsFragment : BaseListFragment(), EntityActions, ArtistManager.EmptyListener, PersonDataUpdater.UpdateListener {
    private var bindingOrNull: ListWithFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding get() = bindingOrNull!!

    override fun isLoading(): Boolean = true
    override val titleResId get() = R.string.artists

    override fun onArtistClick(artistId: ArtistId, index: Int, unit: MusicUnit?, source: String?) {
        // Unknown ids are ignored with no navigation. Artists that count as the user's own open
        // their personal screen, and others open the general artist screen tagged with this list
        // as the source.
        val artist = App2.getDatabase().artistDao.getArtistView(artistId) ?: return
        if (artist.isMy()) {
            mainActivity?.openMyArtist(artistId)
        } else {
            mainActivity?.let { it.openArtist(artistId, ListeningSource.my_music_artist) }
        }
    }

    override fun onTabSelected(i: Int) {
        App2.getAnalytics().mainTapEvents.trackMyMusicTap(adapter!!.dataSource.get(i).tap)
    }

    /**
     * Runs the reload on the UI thread whatever thread calls this; with no attached activity the
     * reload is skipped.
     */
    override fun onEmpty() {
        activity?.runOnUiThread {
            reloadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = ListWithFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModeSwitch.visibility = View.VISIBLE

        // The profile is requested only on first creation, not after a restore from saved state.
        if (savedInstanceState == null) {
            App2.getDataManager().appServices.personDataUpdater.loadProfile()
        }
    }

    private fun updateArtists() {
        App2.getDataManager().appServices.artistManager.loadMyArtists()
    }

    override fun onRefresh() {
        updateArtists()
    }

    override fun getListeningSource(itemIndex: Int): ListeningSource {
        return adapter!!.dataSource.sourceScreen
    }

    override fun showArtistMenu(artist: Artist, index: Int) {
        // Acts as a like toggle rather than opening a menu: liked artists are removed from My
        // Music, and others are added with this list's listening source.
        if (artist.isLiked()) {
            App2.getDataManager().appServices.artistManager.removeFromMyMusic(artist)
        } else {
            App2.getDataManager().appServices.artistManager.addToMyMusic(artist, TracklistSourceParams(getListeningSource(index)))
        }
    }

    override fun onTracklistUpdated(personId: PersonId, args: Tracklist.UpdateReason) {
        // Updates that arrive after the fragment is detached are dropped.
        if (!isAdded) return

        // Artists are refetched only when local changes are newer than the last sync; otherwise the stored ones show as
        // they are.
        if (App2.getProfileVersion().updateTime.artists > App2.getProfileVersion().syncTime.artists) {
            updateArtists()
        } else {
            onEmpty()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registration in onResume, so no notice reaches a paused fragment; the switch
        // listener is also cleared so it cannot fire while paused.
        App2.getDataManager().appServices.artistManager.emptyNotifier.minusAssign(this)
        App2.getDataManager().appServices.personDataUpdater.updateNotifier.minusAssign(this)
        binding.viewModeSwitch.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        App2.getDataManager().appServices.artistManager.emptyNotifier.plusAssign(this)
        App2.getDataManager().appServices.personDataUpdater.updateNotifier.plusAssign(this)
        // The switch is set before its listener is attached, so restoring the stored state does
        // not call onDownloadedOnlyChanged and cause an extra reload.
        binding.viewModeSwitch.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        binding.viewModeSwitch.setOnCheckedChangeListener { button, isChecked ->
            onDownloadedOnlyChanged(button, isChecked)
        }
        super.onResume()
        // The profile load asked for in onViewCreated may have ended before this listens; its update runs now.
        onTracklistUpdated(App2.getProfileVersion().person, Tracklist.UpdateReason.META)
    }

    private fun onDownloadedOnlyChanged(button: CompoundButton, isChecked: Boolean) {
        // The mode is stored first and the list reloads after, because createDataSource reads the
        // mode from profile state, not from the switch.
        App2.getDataManager().setMyMusicViewMode(if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL)
        reloadData()
    }

    override fun createDataSource(adapter: MusicListAdapter, previous: DataSource3?, arguments: Bundle?): DataSource3 {
        // The previous source and arguments are not used; each call builds a fresh source from the
        // stored view mode.
        val downloadedOnly = App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY
        return MyArtistsDataSource(downloadedOnly, this)
    }

    companion object {
        fun newInstance() = MyArtistsFragment()
    }
}
