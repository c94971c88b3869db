/*
 * Loads a playlist's tracks in the background, then notifies listeners. execute uses the id
 * directly when it already is a Playlist and looks it up otherwise. onFinished sends a TRACKS
 * update and calls notifier even when no playlist was found.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.Tracklist

internal class PlaylistTracksTask(private val playlistId: PlaylistId, private val repository: PlaylistRepository) : BackgroundTask("playlist_tracks") {

    /**
     * Keeps the original id when the lookup fails, so onFinished still has something to report.
     */
    private var resolvedPlaylist: PlaylistId = playlistId

    override fun execute(appData: MusicDatabase) {
        val playlist = playlistId as? Playlist
            ?: appData.playlistDao.getByEntity(playlistId)
            ?: return
        resolvedPlaylist = playlist
        repository.loadPlaylistTracksPage(appData, playlist)
    }

    override fun onFinished() {
        repository.updateNotifier(resolvedPlaylist, Tracklist.UpdateReason.TRACKS)
        repository.notifier.invoke(resolvedPlaylist)
    }
}
