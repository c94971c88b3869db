/*
 * Turns one playlist into an ordered run of list sections for a playlist screen: getCount decides
 * how many sections exist and create(i) builds section i. Sections 0–4 and 6 are BlockItemsAdapter
 * blocks whose item lists are empty unless their condition holds; sections 5 and 7 are dedicated
 * track and recommendation data sources. All conditions read the same PlaylistView, the
 * downloadedOnly flag and a downloaded-track count captured at construction.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.PlaylistRecommendations
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem
import ru.pelraro.moosic.ui.base.musiclist.DownloadTracksBarItem
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem
import ru.pelraro.moosic.ui.base.musiclist.MessageItem
import ru.pelraro.moosic.ui.base.musiclist.MyPlaylistHeaderItem
import ru.pelraro.moosic.ui.base.musiclist.OldBoomPlaylistWindow
import ru.pelraro.moosic.ui.playlist.MyPlaylistTracksDataSource
import ru.pelraro.moosic.ui.tracks.PlaylistRecommendationsDataSource

class PlaylistItemsProvider(private val playlistView: PlaylistView,
                            private val downloadedOnly: Boolean,
                            private val callback: EntityActions) : TrackArtistListenerGroup.Factory {
    /**
     * Computed once when the provider is built, so every section created later uses this same
     * count.
     */
    private val downloadedTracksCount = playlistView.tracksCount(TrackState.DOWNLOADED)

    private fun downloadBarItems(): List<TappableItem> {
        // Example: 10 tracks, downloadedOnly true, 0 downloaded gives no bar, and section 2 shows
        // a message instead.
        if (playlistView.tracks > 0 && (!downloadedOnly || downloadedTracksCount > 0)) {
            return listOf(DownloadTracksBarItem.DownloadTracksData(playlistView, downloadedOnly, ClickTarget.download_all))
        }
        return emptyList()
    }

    private fun headerItems(): List<TappableItem> {
        return listOf(MyPlaylistHeaderItem.PlaylistHeaderData(playlistView))
    }

    private fun emptyStateItems(): List<TappableItem> {
        // Only in downloaded-only mode with nothing downloaded; an empty playlist gets the general
        // no-tracks text, otherwise the no-downloaded text.
        if (downloadedOnly && downloadedTracksCount == 0) {
            val text = if (playlistView.tracks == 0)
                App2.getApp().getString(R.string.no_tracks_in_playlist)
            else
                App2.getApp().getString(R.string.no_downloaded_tracks_in_playlist)

            return listOf(MessageItem.Data(text))
        }
        return emptyList()
    }

    private fun oldBoomItems(): List<TappableItem> {
        if (playlistView.isOldBoomPlaylist) {
            return listOf(OldBoomPlaylistWindow.Data(playlistView))
        }
        return emptyList()
    }

    private fun emptyPlaylistItems(): List<TappableItem> {
        // Requires downloadedOnly to be false, the opposite of section 2, so sections 2 and 3
        // never both produce a message.
        if (!downloadedOnly && playlistView.tracks == 0 && !playlistView.isOwn && playlistView.ready) {
            return listOf(MessageItem.Data(App2.getApp().getString(R.string.no_tracks_in_playlist)))
        }
        return emptyList()
    }

    private fun recommendationItems(): List<TappableItem> {
        // Only a spacer and title are emitted here; the recommended tracks themselves come from
        // section 7.
        if (PlaylistRecommendations(playlistView).isNotEmpty()) {
            return mutableListOf(EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight),
                                 BlockTitleItem.Data(App2.getApp().getString(R.string.title_recommend_tracks)))
        }
        return emptyList()
    }

    override fun getCount(): Int {
        return when {
            // The count cuts off trailing indices: 4 keeps header, old-boom and message sections
            // but no download bar or tracks until the tracklist is ready; 8 adds the
            // recommendation sections only for own playlists outside downloaded-only mode.
            !playlistView.flags.contains(Playlist.Flags.TRACKLIST_READY) -> 4
            !downloadedOnly && playlistView.isOwn -> 8
            else -> 6
        }
    }

    /**
     * Indices must stay below getCount; anything from 8 upward throws. Sections 2, 3 and 6 are
     * built without a ListeningSource.
     */
    override fun create(i: Int): DataSource3 {
        return when (i) {
            0 -> BlockItemsAdapter(headerItems(), callback, ListeningSource.my_music_playlist)
            1 -> BlockItemsAdapter(oldBoomItems(), callback, ListeningSource.my_music_playlist)
            2 -> BlockItemsAdapter(emptyStateItems(), callback)
            3 -> BlockItemsAdapter(emptyPlaylistItems(), callback)
            4 -> BlockItemsAdapter(downloadBarItems(), callback, ListeningSource.my_music_playlist)
            5 -> MyPlaylistTracksDataSource(playlistView, downloadedOnly, callback)
            6 -> BlockItemsAdapter(recommendationItems(), callback)
            7 -> PlaylistRecommendationsDataSource(playlistView, callback)
            else -> throw IllegalArgumentException("index = $i")
        }
    }
}
