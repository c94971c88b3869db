/*
 * Shows the tracks recommended for a playlist, read from the local database and wrapped as
 * recommended-track items with the recommend_tracks click target. No search filter or download
 * restriction is applied. The total is counted once when the source is created, and plays are
 * reported under the my-music playlist screen.
 */
package ru.pelraro.moosic.ui.tracks

import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.PlaylistRecommendations
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource
import ru.pelraro.moosic.ui.base.musiclist.RecommendedTrackListItem
import unnamed.App2
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ListeningSource
import unnamed.TappableItem

class PlaylistRecommendationsDataSource(
        playlist: Playlist,
        private val callback: DataSourceCallback
) : MusicPagedDataSource(RecommendedTrackListItem.Data(TracklistItem.getEMPTY(), ClickTarget.None)) {

    override fun getSourceScreen() = ListeningSource.my_music_playlist
    override fun getCallback() = callback

    private val recommendations = PlaylistRecommendations(playlist)

    override fun loadItems(offset: Int, limit: Int): List<TappableItem> {
        // The filter and onlyDownloaded values are fixed, so every stored recommendation is
        // eligible.
        return recommendations.listItems(App2.getDatabase(), filter = "", onlyDownloaded = false, offset = offset, limit = limit)
                .use { cursor ->
                    cursor.map { RecommendedTrackListItem.Data(it, ClickTarget.recommend_tracks) }
                            .toList()
                }
    }

    /**
     * This is declared after recommendations because property initialisers run top to bottom.
     */
    private val tracksCount = recommendations.tracksCount()

    override fun getCount() = tracksCount
}
