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
) : MusicPagedDataSource(DecoratedTrackItem.DecoratedTrackData(TracklistItem.EMPTY, clickTarget = ClickTarget.None)) {

    private val tracklistType = ListeningSource.my_music_playlist
    /**
     * Counted once at construction, so totalCount stays fixed for this instance; a changed filter
     * needs a new data source.
     */
    private val tracksCount: Int = playlistId.tracksCount(downloadedOnly)

    override fun getCallback() = callback

    override fun loadItems(offset: Int, limit: Int): MutableList<TappableItem> {
        return getTracks(playlistId, downloadedOnly, offset, limit)
    }

    override fun totalCount(): Int = tracksCount

    override fun getSourceScreen() = tracklistType

    private fun getTracks(
            playlistId: PlaylistId,
            downloadedOnly: Boolean,
            offset: Int,
            limit: Int): MutableList<TappableItem> {

        // Downloaded-only limits the query to downloaded tracks; otherwise every state is listed.
        val state = if (downloadedOnly) TrackState.DOWNLOADED else TrackState.ALL

        val linkLoader = App2.getCurrentUser().getPlaylistLinks()
        val tracksCursor = linkLoader.queryTracks(playlistId, state, "", offset, limit)
        // use closes the cursor after the rows are copied into the list, also when mapping throws.
        val cursorToList = tracksCursor.use { cursor -> cursor.map { DecoratedTrackItem.DecoratedTrackData(it, clickTarget = ClickTarget.tracks) }.toList() }
        return cursorToList
    }

}
