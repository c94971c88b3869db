/*
 * Pages the tracks of one playlist from the local database into decorated list items. It can limit
 * the tracks to downloaded ones only. The total is read once, when the source is built. Each page
 * is a new query at the requested offset and limit.
 */
package ru.pelraro.moosic.ui.playlist

import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource
import unnamed.App2
import unnamed.ClickTarget
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.TappableItem

class MyPlaylistTracksDataSource(
        private val playlistId: PlaylistId,
        private var downloadedOnly: Boolean,
        private val callback: EntityActions,
) : MusicPagedDataSource(DecoratedTrackItem.DecoratedTrackData(TracklistItem.getEMPTY(), tap = ClickTarget.None)) {

    private val tracklistType = ListeningSource.my_music_playlist
    /**
     * This is computed once, with the same downloaded-only filter that getTracks applies. That
     * keeps getCount and the loaded pages in agreement about which tracks are included.
     */
    private val tracksCount: Int = playlistId.tracksCount(downloadedOnly)

    override fun getCallback() = callback

    override fun loadItems(offset: Int, limit: Int): List<TappableItem> {
        return getTracks(playlistId, downloadedOnly, offset, limit)
    }

    override fun getCount(): Int = tracksCount

    override fun getSourceScreen() = tracklistType

    private fun getTracks(
            playlistId: PlaylistId,
            downloadedOnly: Boolean,
            offset: Int,
            limit: Int): List<TappableItem> {

        val state = if (downloadedOnly) TrackState.DOWNLOADED else TrackState.ALL

        val tracksCursor = playlistId.listItems(App2.getDatabase(), "", state, offset, limit)
        // toList runs inside use, so every row is read before the cursor is closed. The cursor is
        // closed even if mapping a row throws.
        val cursorToList = tracksCursor.use { cursor -> cursor.map { DecoratedTrackItem.DecoratedTrackData(it, tap = ClickTarget.tracks) }.toList() }
        return cursorToList
    }

}
