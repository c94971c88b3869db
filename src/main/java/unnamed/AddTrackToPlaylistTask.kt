/*
 * Adds a track to an existing playlist optimistically. It links the track locally and notifies
 * listeners first, then sends the add request. A TrackSnapshot taken before the local change lets
 * onErrorHandled remove the track again and send a RemoveTrack update. A track still queued from
 * the downloads playlist, a track already in the playlist, or a track missing locally only
 * produces a toast.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.Tracklist
import unnamed.PlaylistRepository.TrackSnapshot
import java.io.IOException

internal class AddTrackToPlaylistTask(
    private val params: TracklistSourceParams,
    private val sourcePlaylistId: PlaylistId?,
    private val trackId: TrackId,
    private val playlistId: PlaylistId,
    private val repository: PlaylistRepository
) : NetworkTask(false) {

    /**
     * Filled by snapshotUpdatedAt before the local add and handed to removeTrack when undoing it.
     */
    private val tracker = TrackSnapshot()

    override fun onErrorHandled(appData: MusicDatabase) {
        // Nothing to undo when the playlist is no longer stored.
        val playlist = appData.playlistDao.getByEntity(playlistId) ?: return
        appData.beginTransaction().use {
            dataManager.appServices.playlistRepository.removeTrack(appData, playlist, trackId, tracker)
            it.commit()
        }

        Tracklist.UpdateReason.RemoveTrack(trackId).run {
            repository.updateNotifier(playlistId, this)
            dataManager.appServices.trackContentManager.tracklistNotifier(this)
        }
    }

    @Throws(IOException::class, ApiException3::class)
    override fun doRequest(appData: MusicDatabase) {

        val snackbarText: SnackbarText

        analytics.sourceTracker.reportSource(params.listeningSource, false)

        // If the source is the owner's downloads playlist and the track is still queued for
        // download, only a try-later message is shown and nothing is changed.
        if (sourcePlaylistId != null && appData.playlistDao.getMyDownloads().serverId == sourcePlaylistId.serverId && appData.downloadTrackRepository.isTrackQueued(trackId)) {
            snackbarText = ToastMessage(R.string.error_try_later)
        } else if (appData.playlistTrackLinkDao.findLinkByEntities(playlistId, trackId) != null) {
            snackbarText = ToastMessage(R.string.track_is_already_in_playlist)
        } else {
            // Shown before the playlist lookup, so it also appears when the playlist is missing
            // and doRequest returns without a message.
            ThemedMessage(R.string.added_to_playlist).show()
            val playlist = appData.playlistDao.getByEntity(playlistId) ?: return
            val musicTrack = appData.trackDao.getByEntity(trackId)
            if (musicTrack != null) {
                // Taken before the transaction so it holds the state from before the add.
                tracker.snapshotUpdatedAt(playlist)
                appData.beginTransaction().use {
                    repository.addTrackToPlaylist(appData, playlist, musicTrack, entity = sourcePlaylistId)
                    it.commit()
                }
                Tracklist.UpdateReason.AddTrack(trackId).run {
                    repository.updateNotifier (playlistId, this)
                    dataManager.appServices.trackContentManager.tracklistNotifier(this)
                }
                // Both server ids are asserted with !!, so an entity without one throws
                // NullPointerException here, after the local add and notifications.
                val response = musicApi.addTracksToPlaylist(
                    playlistId.serverId!!,
                    trackId.serverId!!, sourcePlaylistId?.serverId, params.title, params.description,  (params.subtitle)
                ).execute()
                // Any code other than 200 raises ApiException3.
                if (response.code() != 200) {
                    throw ApiException3(response)
                }
                return
            }
            snackbarText = ToastMessage(R.string.error_add)
        }
        snackbarText.show()
    }
}
