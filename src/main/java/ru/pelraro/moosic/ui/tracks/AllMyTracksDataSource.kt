/*
 * Pages through the user's tracks in the local database, either all of them or only the downloaded
 * ones, narrowed by the search filter. Each page is read by a fresh query at the requested offset
 * and wrapped as decorated track data tagged with the full-list click target. The total is
 * computed once at construction, so it does not follow later changes to the library.
 */
package ru.pelraro.moosic.ui.tracks

import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem
import ru.pelraro.moosic.ui.main.mymusic.MyTracklistDataSource
import unnamed.App2
import unnamed.ClickTarget
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.TappableItem

class AllMyTracksDataSource(
        private val downloadedOnly: Boolean,
        private val callback: EntityActions,
        private val filter: String
) : MyTracklistDataSource() {

    override fun getSourceScreen(): ListeningSource = ListeningSource.my_music_tracks_all
    override fun getCallback() = callback
    fun isDownloadedOnly() = downloadedOnly

    override fun loadItems(offset: Int, limit: Int): List<TappableItem> {
        // toList runs inside use, so every row is copied before the cursor is closed. The cursor
        // is also closed if mapping throws.
        return AllMyTracks.INSTANCE.listItems(App2.getDatabase(), filter, isDownloadedOnly(), offset, limit)
                .use { cursor ->
                    cursor.map { track ->
                        DecoratedTrackItem.DecoratedTrackData(track, tap = ClickTarget.tracks_full_list)
                    }.toList()
                }
    }

    /**
     * Evaluated once at construction and not refreshed later. It separates downloaded tracks
     * from all tracks and applies the same search filter as the pages.
     */
    private val tracksCount: Int = AllMyTracks.INSTANCE.tracksCount(
            if (isDownloadedOnly()) {
                TrackState.DOWNLOADED
            } else {
                TrackState.ALL
            }, filter)

    /**
     * The value is fixed at construction, so pages loaded later may not match it.
     */
    override fun getCount() = tracksCount

}
