/*
 * Creates a new playlist on the server that starts with one track, then stores the returned
 * playlist locally with that track linked, inside a single transaction. doRequest does the work
 * and sets playlistId only once the local playlist exists. onErrorHandled sends
 * PlaylistNameFlag(name, false); onFinally sends PlaylistNameFlag(name, true) and, only when
 * playlistId was set, a PlaylistEntityRef for the new playlist and the track.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.service.BodyIsNullException
import unnamed.PlaylistRepository.PlaylistEntityRef
import unnamed.PlaylistRepository.PlaylistNameFlag
import java.io.IOException

class AddTrackToPlaylistLoadTask(
    private val params: TracklistSourceParams,
    private val sourcePlaylistId: PlaylistId?,
    private val trackId: TrackId,
    private val name: String,
    private val repository: PlaylistRepository
) : NetworkTask(false) {

    /**
     * Stays null when the download-queue check, a missing local track or an exception ends
     * doRequest early, and then onFinally sends no PlaylistEntityRef.
     */
    private var playlistId: PlaylistId? = null

    override fun onErrorHandled(appData: MusicDatabase) {
        repository.paramsChanged(PlaylistNameFlag(name, false))
    }

    override fun onFinally() {
        repository.paramsChanged(PlaylistNameFlag(name, true))
        playlistId?.let { repository.entityAdded(PlaylistEntityRef(it, trackId, true)) }
    }

    @Throws(IOException::class, BodyIsNullException::class, ApiException3::class)
    override fun doRequest(appData: MusicDatabase) {
        val snackbarText: SnackbarText

        // Reported before any check, so even a refused add is counted.
        analytics.sourceTracker.reportSource(params.listeningSource, true)

        // Same rule as when adding to an existing playlist: from the owner's downloads playlist, a
        // track still queued for download only gets a try-later message.
        if (sourcePlaylistId != null && appData.playlistDao.getMyDownloads().serverId == sourcePlaylistId.serverId && appData.downloadTrackRepository.isTrackQueued(trackId)) {
            snackbarText = ToastMessage(R.string.error_try_later)
        } else {
            // The source playlist's server id may be null; the tracklist title, description and
            // subtitle go along with the request.
            val response = musicApi.createPlaylist(
                name,
                trackId.serverId, sourcePlaylistId?.serverId,
                params.title, params.description,  (params.subtitle)
            ).execute()
            // Only 200 counts as success; any other code, such as 201, raises ApiException3.
            if (response.code() != 200) {
                throw ApiException3(response)
            }
            val body = response.body() ?: throw BodyIsNullException()
            // If the track is not stored locally, the playlist already exists on the server but
            // nothing is saved, and the error toast below is shown.
            val musicTrack = appData.trackDao.getByEntity(trackId)
            if (musicTrack != null) {
                appData.beginTransaction().use {
                    val playlist = Playlist()
                    val gsonPlaylist = body.data.playlist
                    ContentMerger.instance.mergePlaylist(appData, playlist, gsonPlaylist)
                    // Lowers the track count taken from the server response by one before
                    // addTrackToPlaylist links the track locally.
                    playlist.tracks = playlist.tracks - 1
                    repository.addTrackToPlaylist(appData, playlist, musicTrack)
                    playlistId = playlist
                    it.commit()
                }
                // Returns before the shared show call, so a successful create shows no message
                // here.
                return
            }
            snackbarText = ToastMessage(R.string.error_add)
        }
        snackbarText.show()
    }
}
