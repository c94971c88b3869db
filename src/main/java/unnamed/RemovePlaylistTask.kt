/*
 * Removes a playlist from the user's collection. It shows the message and drops the tracklist
 * locally before asking the server to unlike it. The stored playlist is deleted only after a 200
 * or 208. onFinally sends a META update and a refresh whatever the outcome.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.Tracklist
import java.io.IOException

class RemovePlaylistTask(private val playlistId: PlaylistId, private val repository: PlaylistRepository) : NetworkTask(false) {
    override fun onFinally() {
        repository.updateNotifier(playlistId, Tracklist.UpdateReason.META)
        repository.refreshed(Unit)
    }

    @Throws(IOException::class, ApiException3::class)
    override fun doRequest(appData: MusicDatabase) {
        ThemedMessage(R.string.removed_from_my_music).show()
        analytics.playlistStats.reportRemoved()

        // The entity must be a PlaylistView, or the cast throws before the server is called.
        dataManager.tracklistStore.removeTracklist(playlistId.asEntity() as PlaylistView)
        val response = musicApi.unlikePlaylist(playlistId.serverId!!).execute()
        when (response.code()) {
            // 208 is treated like 200, so the local row is deleted in both cases.
            200, 208 -> {
                appData.playlistDao.delete(playlistId)
            }
            else -> throw ApiException3(response)
        }
    }
}
