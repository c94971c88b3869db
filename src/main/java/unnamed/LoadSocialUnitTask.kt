/*
 * Resolves a social unit, found by its server id, into a playlist or an album and fills in the
 * unit. The unit's type comes from the response before the branch is chosen, so a unit that is
 * neither keeps only its type. The server data is merged into a stored entity with the same server
 * id, or into a new one. onFinished announces the filled entity to the matching repository and
 * then always passes the unit to callback.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit
import ru.pelraro.moosic.service.BodyIsNullException
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class LoadSocialUnitTask(
    private val unit: PlaylistBySocialUnit,
    private val silent: Boolean,
    private val repository: PlaylistRepository,
    private val callback: Function1<PlaylistBySocialUnit, Unit>
) : BackgroundTask("uma_playlist") {
    @Throws(IOException::class, BodyIsNullException::class, ApiException3::class)
    override fun execute(appData: MusicDatabase) {

        val response = App2.getMusicApi().getPlaylistBySocial(unit.serverId, silent).execute()
        when (response.code()) {
            // Both 200 and 202 are accepted; the code picks the follow-up step below.
            200, 202 -> {
                val respBody = response.body() ?: throw BodyIsNullException()
                unit.type = respBody.data.unit.type
                when {
                    unit.isPlaylist -> {

                        // Returning here leaves unit.playlist unset, so onFinished notifies
                        // nothing but still calls callback.
                        val gsonPlaylist = respBody.data.unit.playlist ?: return

                        // Reuses the stored playlist with this server id, or starts a new one that
                        // carries it.
                        val obj = appData.playlistDao.findByServerId(gsonPlaylist.apiId)
                                ?: Playlist().also { it.serverId = (gsonPlaylist.apiId) }
                        unit.playlist = obj
                        appData.beginTransaction().use {
                            ContentMerger.instance.mergePlaylist(appData, obj, gsonPlaylist)
                            it.commit()
                        }

                        when (response.code()) {
                            // On 202, loadPlaylistWithRelatedData runs one second later on the
                            // shared scheduler. On 200, the first track page loads at once.
                            202 -> PriorityExecutors.scheduledExecutor.schedule(Runnable { this.refreshPlaylistLater(repository, obj) }, 1, TimeUnit.SECONDS)
                            else -> repository.loadPlaylistTracksPage(appData, obj)
                        }
                    }
                    unit.isAlbum -> {
                        val gsonAlbum = respBody.data.unit.album ?: return
                        val musicAlbum: Album = appData.albumRepository.findByServerId(gsonAlbum.apiId) ?: Album().also { it.serverId = (gsonAlbum.apiId) }
                        unit.album = (musicAlbum)
                        appData.beginTransaction().use {
                            ContentMerger.instance.mergeAlbum(appData, musicAlbum, gsonAlbum)
                            it.commit()
                        }
                        // Runs after the commit, outside the transaction.
                        App2.getDataManager().appServices.albumRepository.syncAlbum(appData, musicAlbum, gsonAlbum)
                    }
                }
            }
            else -> throw ApiException3(response)
        }
    }

    private fun refreshPlaylistLater(repository: PlaylistRepository, playlist: Playlist) {
        repository.loadPlaylistWithRelatedData(playlist)
    }

    override fun onFinished() {
        when {
            unit.isPlaylist -> unit.playlist?.let { repository.playlistChanged(it) }
            unit.isAlbum -> unit.album?.let { App2.getDataManager().appServices.albumRepository.getAlbumLoadedNotifier().invoke(it) }
        }
        callback(unit)
    }
}
