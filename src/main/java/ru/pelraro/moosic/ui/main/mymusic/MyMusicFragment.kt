/*
 * Builds the My Music screen as a two-section list: a header block followed by my tracks, limited
 * to downloaded ones when the profile's view mode says so. The binding exists only between
 * onCreateView and onDestroyView. In that window a migration banner may be attached if a profile
 * migration is running, and it is torn down with the view. createDataSource wraps both sections in
 * a TrackArtistListenerGroup and carries over the previous group's saved state. Per-position
 * lookups of tracklist id and listening source go through the adapter and that group.
 */
package ru.pelraro.moosic.ui.main.mymusic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.album.MyAlbumsFragment
import ru.pelraro.moosic.ui.artist.MyArtistsFragment
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.migration.MigrationProgressViewHolder
import ru.pelraro.moosic.ui.playlist.MyPlaylistsFragment
import ru.pelraro.moosic.ui.tracks.AllMyTracksDataSource
import unnamed.App2
import unnamed.BlockItemsAdapter
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.MusicViewMode
import unnamed.MyMusicBinding
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup

/**
 * The My Music tab: the header with the counts of my tracks, playlists, albums, artists and
 * downloads (each opens its full list), over all my tracks, or the downloaded ones in that view mode.
 */
class MyMusicFragment : BaseMusicFragment(), EntityActions, TrackActions, ListOpener {
    private var binding: MyMusicBinding? = null
    /** The migration banner while it shows; it clears itself when it closes. */
    var migrationViewHolder: MigrationProgressViewHolder? = null

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, so callers outside
     * the view's life should check isViewCreated first.
     */
    fun getBinding(): MyMusicBinding = binding!!

    fun isViewCreated() = binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyMusicBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (App2.getProfileVersion().migration.inProgress) {
            // The banner is created only if a migration is in progress when the view is created,
            // and it starts cycling its title at once.
            migrationViewHolder = MigrationProgressViewHolder.companion.create(this, binding!!.rootView).apply { startTitleCycle() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending banner callbacks are cancelled before the banner and binding references are
        // dropped.
        migrationViewHolder?.cancelCallbacks()
        migrationViewHolder = null
        binding = null
    }

    override fun createDataSource(adapter: MusicListAdapter, previous: DataSource3?, bundle: Bundle?): DataSource3 {
        // The view mode is read on each rebuild, so a changed mode applies the next time the data
        // source is created.
        val downloadedOnly = App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY
        val sections = object : TrackArtistListenerGroup.Factory {
            override fun getCount() = 2

            // With a count of 2, index 0 is the header block and index 1 is the tracks list.
            override fun create(i: Int): DataSource3 =
                if (i == 0) BlockItemsAdapter(listOf(MyMusicHeaderItem.Data()), this@MyMusicFragment)
                else AllMyTracksDataSource(downloadedOnly, this@MyMusicFragment, "")
        }
        // State is restored only when the previous source was a TrackArtistListenerGroup;
        // otherwise the group starts fresh with null.
        return TrackArtistListenerGroup(sections, adapter, this, (previous as? TrackArtistListenerGroup)?.saveState())
    }

    /** The header's rows (no item): my playlists, albums and artists open their My Music lists; the rest as ListOpener opens them. */
    override fun openFullList(item: Any?, type: MusicPage.ListType) = when (type) {
        // A null result from any branch, including when mainActivity is null, is folded to Unit by
        // the trailing elvis.
        MusicPage.ListType.PLAYLISTS -> mainActivity?.openFragment(MyPlaylistsFragment.newInstance())
        MusicPage.ListType.ALBUMS -> mainActivity?.openFragment(MyAlbumsFragment.newInstance())
        MusicPage.ListType.ARTISTS -> mainActivity?.openFragment(MyArtistsFragment.newInstance())
        else -> super<ListOpener>.openFullList(item, type)
    } ?: Unit

    override fun getTracklistIdAt(position: Int): TracklistId? = adapter!!.getTracklistId(position)

    /**
     * The cast holds because createDataSource returns a TrackArtistListenerGroup; the source
     * screen is that of the section owning the position.
     */
    override fun getSourceScreen(position: Int): ListeningSource =
        (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen

    override fun onResume() {
        super.onResume()
        // The status bar is made opaque again on every resume.
        mainActivity?.setStatusBarTransparent(false)
    }
}
