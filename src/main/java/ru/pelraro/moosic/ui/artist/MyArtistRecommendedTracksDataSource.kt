/*
 * Pages an artist's recommended tracks into a music list. The tracklist gives a total count once,
 * at construction, and gives row ranges on demand. Each row becomes a recommended-track item whose
 * tap target is recommend_tracks.
 */
package ru.pelraro.moosic.ui.artist

import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklist
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource
import ru.pelraro.moosic.ui.base.musiclist.RecommendedTrackListItem
import unnamed.App2
import unnamed.ClickTarget
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.TappableItem

class MyArtistRecommendedTracksDataSource(
    private val artistId: MyArtistRecommendedTracklist,
    private val callback: EntityActions
) : MusicPagedDataSource(RecommendedTrackListItem.Data(TracklistItem.getEMPTY(), ClickTarget.None)) {
    /**
     * Read once when the source is built, so getCount keeps this value even if the tracklist
     * changes later, until a new source is made.
     */
    private val tracksCount = artistId.tracksCount()
    override fun getCallback(): EntityActions = callback

    override fun loadItems(from: Int, to: Int): List<TappableItem> =
        artistId.listItems(App2.getDatabase(), "", false, from, to)
            .use { cursor -> cursor.map { RecommendedTrackListItem.Data(it, ClickTarget.recommend_tracks) }.toList() }

    override fun getCount() = tracksCount
    override fun getSourceScreen() = ListeningSource.my_music_artist
}
