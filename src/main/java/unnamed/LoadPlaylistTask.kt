/*
 * Runs a prepared Retrofit call for a playlist and merges the response into a new local Playlist
 * in one transaction. onErrorHandled sends PlaylistNameFlag(name, false). onFinally sends
 * PlaylistNameFlag(name, true), plus a PlaylistEntityRef that carries tracklistId once the
 * playlist has been stored.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonPlaylistResponse
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.service.BodyIsNullException
import unnamed.PlaylistRepository.PlaylistEntityRef
import unnamed.PlaylistRepository.PlaylistNameFlag
import java.io.IOException
import retrofit2.Call

internal class LoadPlaylistTask(
    private val response: Call<GsonPlaylistResponse>,
    private val repository: PlaylistRepository,
    private val name: String,
    private val tracklistId: EntityBasedTracklistId?
) : NetworkTask(false) {

    /**
     * Assigned only after a successful merge; onFinally checks isInitialized because a failed
     * request leaves it unset.
     */
    lateinit var playlistId: PlaylistId

    override fun onErrorHandled(appData: MusicDatabase) {
        repository.paramsChanged(PlaylistNameFlag(name, false))
    }

    override fun onFinally() {
        repository.paramsChanged(PlaylistNameFlag(name, true))
        if (::playlistId.isInitialized) repository.entityAdded(PlaylistEntityRef(playlistId, tracklistId, true))
    }

    @Throws(IOException::class, BodyIsNullException::class, ApiException3::class)
    override fun doRequest(appData: MusicDatabase) {
        // A Retrofit Call can be executed only once, so this task must not run doRequest twice.
        val response = response.execute()
        when (response.code()) {
            200 -> {
                // A 200 response with no body raises BodyIsNullException instead of storing an
                // empty playlist.
                val body = response.body() ?: throw BodyIsNullException()
                appData.beginTransaction().use {
                    val playlist = Playlist()
                    val gsonPlaylist = body.data.playlist
                    ContentMerger.mergePlaylist(appData, playlist, gsonPlaylist)
                    playlistId = playlist
                    it.commit()
                }
            }
            else -> throw ApiException3(response)
        }
    }
}
