/*
 * Builds an album's track list screen as five fixed sections, each in its own BlockItemsAdapter:
 * header, downloaded-only empty message, empty-album message, download bar and tracks. The album
 * row and downloaded count are read once at construction, so every section reflects that snapshot.
 * A section that should not show gets an empty list, which keeps the count at five.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.AlbumTrackItem
import ru.pelraro.moosic.ui.base.musiclist.DownloadTracksBarItem
import ru.pelraro.moosic.ui.base.musiclist.MessageItem
import ru.pelraro.moosic.ui.base.musiclist.MyAlbumHeaderItem

class AlbumTracklistDataSource(
    private val albumId: AlbumId,
    private val downloadedOnly: Boolean,
    private val callback: EntityActions
) : TrackArtistListenerGroup.Factory {
    /**
     * Looked up once and may be null. If it is null, every section except the downloaded-only
     * message stays empty.
     */
    private val albumView = App2.getDatabase().albumRepository.getByAlbumId(albumId)
    private val downloadedCount = albumId.tracksCount(TrackState.DOWNLOADED, null)

    private fun createDownloadBar(): List<TappableItem> = buildList {
        albumView ?: return@buildList
        // The bar needs at least one track, and in downloaded-only mode also at least one
        // downloaded track. For example, 12 tracks with 0 downloaded hides the bar in that mode
        // but shows it otherwise.
        if (albumView.tracks > 0 && (!downloadedOnly || downloadedCount > 0)) {
            add(
                DownloadTracksBarItem.DownloadTracksData(
                    albumView, downloadedOnly, ClickTarget.download_all
                )
            )
        }
    }

    private fun createHeader(): List<TappableItem> = buildList {
        albumView ?: return@buildList
        add(
            MyAlbumHeaderItem.AlbumHeaderData(
                albumView
            )
        )
    }

    private fun createNoTracksMessage(): List<TappableItem> = buildList {
        albumView ?: return@buildList
        if (!downloadedOnly && albumView.tracks == 0) {
            add(MessageItem.Data(App2.getApp().getString(R.string.no_tracks_in_album)))
        }
    }

    private fun createDownloadedMessage(): List<TappableItem> = buildList {
        if (downloadedOnly && downloadedCount == 0) {
            val stringId = when {
                // An empty album is reported as empty even in downloaded-only mode. A null album
                // view falls through to the not-downloaded message.
                albumView?.tracks == 0 -> R.string.no_tracks_in_album
                else -> R.string.no_downloaded_tracks_in_album
            }
            add(MessageItem.Data(App2.getApp().getString(stringId)))
        }
    }

    private fun createTrackItems(): List<TappableItem> {
        albumView ?: return emptyList()
        // The cursor is mapped to items inside use, so it is closed before the list is returned.
        return App2.getDatabase().trackDao
            .listAlbumTracks(
                albumId,
                if (downloadedOnly) TrackState.DOWNLOADED else TrackState.ALL,
                0,
                -1
            )
            .use { cursor ->
                cursor
                    .toList().map { track ->
                        AlbumTrackItem.AlbumTrackData(
                            track,
                            albumView.albumTrackPermission,
                            ClickTarget.tracks
                        )
                    }
                    .toMutableList()
            }
    }

    /**
     * Indices 0 to 4 fix the section order. The header, bar and tracks carry the album listening
     * source, while the two message sections do not.
     */
    override fun create(index: Int): DataSource3 {
        return when (index) {
            0 -> BlockItemsAdapter(createHeader(), callback, listeningSource = ListeningSource.my_music_album)
            1 -> BlockItemsAdapter(createDownloadedMessage(), callback)
            2 -> BlockItemsAdapter(createNoTracksMessage(), callback)
            3 -> BlockItemsAdapter(createDownloadBar(), callback, listeningSource = ListeningSource.my_music_album)
            4 -> BlockItemsAdapter(createTrackItems(), callback, listeningSource = ListeningSource.my_music_album)
            else -> throw IllegalArgumentException("index = $index")
        }
    }

    override fun getCount(): Int = 5
}
