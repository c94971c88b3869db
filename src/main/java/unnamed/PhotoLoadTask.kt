/*
 * Switches the player to a new queue item by resolving its cover, storing it and applying the
 * source on the calling thread. It then clears the tracklist, resumes playback and fires the
 * photo-changed event on the main thread.
 */
package unnamed

internal class PhotoLoadTask(
    private val newSource: PlayerQueue2.Item,
    private val player: FreePlayer
) : Function0<Unit> {

    override operator fun invoke() {
        val photo = CoverPhotoHelper.instance.loadCoverPhoto(newSource)
        player.setCurrentPhoto(photo)
        Logger2.logDebug(photo.url)
        player.applySource(newSource)
        PriorityExecutors.mainHandler.post {
            finishPhotoLoad(player)
        }
    }

    private fun finishPhotoLoad(player: FreePlayer) {
        player.clearTracklist()
        player.resumePlayback()
        player.getPhotoChangedEvent().invoke(Unit)
    }
}
