/*
 * Supplies three data sources, used as pages, for one tracklist: a download bar, the tracks
 * themselves and a trailing spacer. Track counts are read once when the adapter is built, and the
 * bar and spacer decide from them whether to show anything, so an unused page is an empty source
 * rather than a missing one.
 */
package unnamed

import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.musiclist.DownloadTracksBarItem
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem

class TracklistPagesAdapter(
    private val tracklist: Tracklist,
    private val downloadedOnly: Boolean,
    private val showDownloadBar: Boolean,
    private val source: ListeningSource,
    private val tapAction: ClickTarget,
    private val listener: DataSourceCallback,
    private val filter: String = ""
) : TrackArtistListenerGroup.Factory {
    /**
     * Read only here, so later changes in the tracklist don't change whether the bar or spacer
     * appear.
     */
    private val downloadedCount = tracklist.tracksCount(TrackState.DOWNLOADED)
    private val tracksCount = tracklist.tracksCount()

    private val pageCount = 3

    private fun createDownloadBar(): List<TappableItem> = ArrayList<TappableItem>(pageCount).apply {
        val downloadableTracklist = tracklist as? DownloadableTracklist
        // Any failed condition leaves the list empty; for example, downloadedOnly with 0
        // downloaded tracks gives no bar even when showDownloadBar is true.
        if (!showDownloadBar || downloadableTracklist == null || tracksCount <= 0 || (downloadedOnly && downloadedCount <= 0)) {
            return@apply
        }

        // Two tracklist types get their own download-all target; any other type reuses the
        // adapter's tapAction.
        val downloadAllTapAction = when (downloadableTracklist.tracklistType) {
            Tracklist.Type.RECENTLY_ADDED -> ClickTarget.tracks_vk_download_all
            Tracklist.Type.ALL_MY -> ClickTarget.tracks_all_download_all
            else -> tapAction
        }
        add(
            DownloadTracksBarItem.DownloadTracksData(
                downloadableTracklist,
                downloadedOnly,
                downloadAllTapAction
            )
        )
    }

    private fun createEmptyItems(): List<TappableItem> {
        // With 0 tracks, or with downloadedOnly and 0 downloaded, the last page stays empty, so no
        // spacer follows an empty list.
        if (tracksCount == 0 || downloadedOnly && downloadedCount == 0) {
            return emptyList()
        }
        return listOf(EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight))
    }

    // Page 0: download bar, page 1: the tracks, page 2: trailing empty item
    override fun create(position: Int): DataSource3 {
        return when (position) {
            0 -> BlockItemsAdapter(createDownloadBar(), listener)
            1 -> TracklistDataSource(tracklist, downloadedOnly, listener, source, tapAction, filter)
            2 -> BlockItemsAdapter(createEmptyItems(), listener)
            else -> throw IllegalStateException("Too many DS count declared - $position")
        }
    }

    override fun getCount(): Int = pageCount
}
