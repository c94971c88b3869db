/*
 * Supplies two data sources for a paged downloads list. Index 0 builds a block adapter that holds
 * at most one download-all bar item, and index 1 builds a MyDownloadsDataSource that is given
 * onlyDownloaded and filter. The myDownloads playlist tracks are read once, when the object is
 * built, and are reused each time create(0) rebuilds the bar.
 */
package unnamed

import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.DownloadTracksBarItem
import ru.pelraro.moosic.ui.downloads.MyDownloadsDataSource

class DownloadsPagerAdapter(
        private val onlyDownloaded: Boolean,
        private val filter: String,
        private val callback: EntityActions
) : TrackArtistListenerGroup.Factory {
    private val tracks: MyDownloadsPlaylistTracks = App2.getDatabase().playlistDao.myDownloads

    private fun buildBarItems(): List<TappableItem> {
        // The bar appears only when the playlist has tracks. With onlyDownloaded set, it also
        // needs at least one DOWNLOADED track, so 5 tracks with none downloaded give an empty
        // list.
        return if (tracks.tracks > 0 && (!onlyDownloaded || tracks.isNotEmpty(TrackState.DOWNLOADED))) {
            listOf(DownloadTracksBarItem.DownloadTracksData(tracks, onlyDownloaded, ClickTarget.tracks_full_list_download_all))
        } else {
            emptyList()
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun create(i: Int): DataSource3 {
        return when (i) {
            0 -> BlockItemsAdapter(buildBarItems(), callback, ListeningSource.my_music_downloads)
            1 -> MyDownloadsDataSource(callback, onlyDownloaded, filter)
            else -> throw IllegalArgumentException("index = $i")
        }
    }
}
