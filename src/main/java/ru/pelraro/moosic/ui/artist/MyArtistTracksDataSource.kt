/*
 * Pages an artist's tracks into a music list, optionally limited to downloaded ones. The same
 * downloadedOnly flag drives both the fixed count and each ranged query, so the count matches the
 * rows that load.
 */
package ru.pelraro.moosic.ui.artist

import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.MyArtistTracklist
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource
import unnamed.App2
import unnamed.ClickTarget
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.TappableItem

class MyArtistTracksDataSource(
    private val artist: MyArtistTracklist,
    private var downloadedOnly: Boolean,
    private val callback: EntityActions
) : MusicPagedDataSource(DecoratedTrackItem.DecoratedTrackData(TracklistItem.getEMPTY(), tap = ClickTarget.None)) {
    override fun getCallback(): EntityActions = callback
    override fun getSourceScreen() = ListeningSource.my_music_artist
    /**
     * Computed once in the constructor, after the constructor properties are set; getCount returns
     * it unchanged even if tracks are later downloaded or removed.
     */
    private val tracksCount = artist.tracksCount(downloadedOnly)

    override fun loadItems(from: Int, to: Int): List<TappableItem> =
        artist.listItems(App2.getDatabase(), "", downloadedOnly, from, to)
            .use { cursor -> cursor.map { DecoratedTrackItem.DecoratedTrackData(it, tap = ClickTarget.tracks) }.toList() }

    override fun getCount() = tracksCount
}
