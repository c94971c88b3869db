/*
 * A task that loads a queue item's cover photo and hands it to the player together with the item's
 * ad config.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class MusicPlayerPhotoLoadTask(private val queueItem: Item2, private val player: MusicPlayer) : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmStatic
        private fun refreshPlayerUi(player: MusicPlayer) {
            player.updateNotificationRelay()
            player.resumePlayback()
            player.getStopEvent().invoke(Unit)
        }
    }

    override fun invoke() {
        val photo = CoverPhotoHelper.getInstance().loadCoverPhoto(queueItem)
        player.setPhoto(photo)
        Logger2.logDebug(photo.getUrl())
        player.setAdConfig(queueItem)
        // The notification update, playback resume and stop event run on the main handler's
        // thread, after the photo and ad config are set.
        PriorityExecutors.getMainHandler().post { refreshPlayerUi(player) }
    }
}
