/*
 * Builds the sections of an artist screen in the user's music, one data source per index. Seven
 * sections are offered when all tracks are shown and the artist has tracks; otherwise there are
 * five, and the recommendation sections at indexes 5 and 6 are never requested. Index 0 is the
 * header, 1 to 3 are message and download-bar blocks whose lists may be empty, and 4 holds the
 * artist's tracks. The counts are read once at construction, so a new factory is needed to reflect
 * later changes.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklist
import ru.pelraro.moosic.model.types.MyArtistTracklist
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.artist.MyArtistRecommendedTracksDataSource
import ru.pelraro.moosic.ui.artist.MyArtistTracksDataSource
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem
import ru.pelraro.moosic.ui.base.musiclist.DownloadTracksBarItem
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem
import ru.pelraro.moosic.ui.base.musiclist.MessageItem
import ru.pelraro.moosic.ui.base.musiclist.MyArtistHeaderItem

class MyArtistScreenFactory(
        private val artist: ArtistView,
        private val downloadedOnly: Boolean,
        private val callback: EntityActions) : TrackArtistListenerGroup.Factory {

    private val artistTracklist = MyArtistTracklist(artist)
    private val recommendedTracklist = MyArtistRecommendedTracklist(artist)
    private val downloadedCount: Int
    private val allTracksCount: Int
    private val artistTracksCount = artist.tracksCount()
    private val recommendedCount = recommendedTracklist.tracksCount()

    /**
     * Example: downloadedOnly false and 12 tracks give 7. downloadedOnly true, or zero tracks,
     * give 5, so indexes 0 to 4 are used.
     */
    private val count: Int = if (!downloadedOnly && artistTracksCount != 0) 7 else 5

    override fun getCount(): Int = count

    private fun downloadBarItems(): List<TappableItem> {
        return java.util.ArrayList<TappableItem>().apply {
            // The bar appears only when there are tracks, and in downloaded-only mode only when at
            // least one of them is downloaded. For example, downloaded-only with 0 downloaded
            // shows the message from emptyMessageItems instead.
            if (allTracksCount > 0 && (!downloadedOnly || downloadedCount > 0)) {
                add(DownloadTracksBarItem.DownloadTracksData(MyArtistTracklist(artist), downloadedOnly, ClickTarget.download_all))
            }
        }
    }

    private fun headerItems(): List<TappableItem> {
        return java.util.ArrayList<TappableItem>().apply {
            add(MyArtistHeaderItem.ArtistHeaderData(artist, allTracksCount, recommendedCount))
        }
    }

    private fun emptyMessageItems(): List<TappableItem> {
        return java.util.ArrayList<TappableItem>().apply {
            // Applies only in downloaded-only mode with nothing downloaded. The message depends on
            // whether the artist has any tracks at all.
            if (downloadedOnly && downloadedCount == 0) {
                val message = if (artistTracksCount == 0) {
                    App2.getApp().getString(R.string.no_tracks_in_artist)
                } else {
                    App2.getApp().getString(R.string.no_downloaded_tracks_in_artist)
                }
                add(MessageItem.Data(message))
            }
        }
    }

    private fun recommendationItems(): List<TappableItem> {
        // This checks this artist's recommendedCount.
        if(recommendedCount > 0){
            // The spacer and the title are added only when recommendations exist, so section 5 is
            // empty otherwise.
            return listOf(
                    EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight),
                    BlockTitleItem.Data(App2.getApp().getString(R.string.title_recommend_artists))
            )
        }
        return emptyList()
    }

    private fun noTracksMessageItems(): List<TappableItem> {
        return java.util.ArrayList<TappableItem>().apply {
            // This is the full-list counterpart of emptyMessageItems, shown when the artist has no
            // tracks.
            if (!downloadedOnly && artistTracksCount == 0) {
                add(MessageItem.Data(App2.getApp().getString(R.string.no_tracks_in_artist)))
            }
        }
    }

    override fun create(index: Int): DataSource3 {
        // The order of the indexes is the screen order; any index outside 0 to 6 throws.
        return when (index) {
            0 -> BlockItemsAdapter(headerItems(), callback, ListeningSource.my_music_artist)
            1 -> BlockItemsAdapter(emptyMessageItems(), callback)
            2 -> BlockItemsAdapter(noTracksMessageItems(), callback)
            3 -> BlockItemsAdapter(downloadBarItems(), callback)
            4 -> MyArtistTracksDataSource(artistTracklist, downloadedOnly, callback)
            5 -> BlockItemsAdapter(recommendationItems(), callback)
            6 -> MyArtistRecommendedTracksDataSource(recommendedTracklist, callback)
            else -> throw IllegalArgumentException("index = $index")
        }
    }

    init {
        // The init block sits last, so these counts are set after the other property initializers;
        // count does not depend on them.
        downloadedCount = artistTracklist.tracksCount(TrackState.DOWNLOADED)
        allTracksCount = artistTracklist.tracksCount()
    }
}
