/*
 * Removes a track from a playlist locally first, then runs the request. doRequest records the
 * track's place in a TrackSnapshot before deleting the link, so onErrorHandled can put it back
 * with addTrackToPlaylist and send AddTrack updates. After a successful request, a track not
 * flagged MY that has a file path also loses its stored content and download record. Both paths
 * end with a refresh and three tracklist notifications.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.types.Tracklist
import unnamed.PlaylistRepository.PlaylistFeature
import unnamed.PlaylistRepository.TrackSnapshot
import java.io.IOException

internal class RemoveTrackTask(private val request: PlaylistFeature, private val repository: PlaylistRepository) : NetworkTask(false) {

    /**
     * Filled by capture in doRequest; the rollback in onErrorHandled reuses it to restore the
     * track's place.
     */
    private val tracker = TrackSnapshot()

    override fun onErrorHandled(appData: MusicDatabase) {
        val playlist = request.playlist()
        val trackId = request.trackId
        // A track that is no longer stored cannot be relinked, so nothing is restored or
        // announced.
        val musicTrack = appData.trackDao.getByEntity(trackId) ?: return
        appData.beginTransaction().use {
            repository.addTrackToPlaylist(appData, playlist, musicTrack, tracker)
            it.commit()
        }

        repository.refreshed(Unit)
        Tracklist.UpdateReason.AddTrack(trackId).run {
            dataManager.appServices.trackContentManager.tracklistNotifier(this)
            dataManager.appServices.trackContentManager.notifyTrackChanged(trackId)
            dataManager.appServices.playlistRepository.updateNotifier(request.playlist(), this)
        }
    }

    @Throws(IOException::class, ApiException3::class)
    override fun doRequest(appData: MusicDatabase) {
        request.showMessage()
        val playlist = request.playlist()
        val trackId = request.trackId
        val musicTrack = appData.trackDao.getByEntity(trackId)
        if (musicTrack == null) {
            ToastMessage(R.string.error_delete).show()
            return
        }
        // Must run before the removal below, while the link still exists.
        tracker.capture(appData, playlist, musicTrack)
        appData.beginTransaction().use {
            repository.removeTrack(appData, playlist, trackId)
            it.commit()
        }
        // Runs after the local removal is committed. If it throws, the cleanup and notifications
        // below are skipped, and onErrorHandled restores the link.
        request.execute()

        // Only a track outside the user's own music with a local file has its content and download
        // cleared.
        if (!musicTrack.flags.contains(MusicTrack.Flags.MY) && musicTrack.path != null) {
            dataManager.appServices.trackContentManager.removeTrack(appData, musicTrack)
            dataManager.tracklistStore.clearTrackDownload(appData, musicTrack)
        }
        repository.refreshed(Unit)
        Tracklist.UpdateReason.RemoveTrack(trackId).run {
            dataManager.appServices.trackContentManager.tracklistNotifier(this)
            dataManager.appServices.trackContentManager.notifyTrackChanged(trackId)
            dataManager.appServices.playlistRepository.updateNotifier(request.playlist(), this)
        }
    }
}
