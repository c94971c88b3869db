/*
 * Handles a player event only from the queue that currently controls the player. It marks the
 * track completed, resets progress, releases video effects and flushes analytics and the database.
 * Unless repeat-one is set, it starts a looping 100 ms main-looper schedule that calls playNext.
 */
package unnamed

class PlayerStateListener(
    private val source: PlayerQueue2,
    private val player: FreePlayer
) : PlayerEvents.Listener {

    override fun onEvent(i: Int, o: Any?) {
        // Events from a queue that is no longer the controller are dropped before any state
        // changes.
        if (source != player.getPlayerController()) return

        player.getCurrentProgress().setActive(false)

        App2.getAnalytics().getTrackStatTracker().setState(TrackStatTracker.EndReason.COMPLETED)

        // The progress counter is reset before it is reactivated and before the schedule below is
        // attached.
        player.resetProgress(player.getProgressMs())
        player.getProgressMs().setActive(true)

        player.getVideoPlayer().getEffects()?.release()

        App2.getAnalytics().getQueue().sendEvent()
        App2.getBase().getDB().flush()

        if (player.getRepeatMode() != MusicPlayer.RepeatMode.ONE) {
            player.getProgressMs().schedule { i, o ->
                resumeOnComplete(player, i, o)
            }.delay(100L).loop(true).on(PriorityExecutors.mainHandler.getLooper()).start()
        }
    }

    private fun resumeOnComplete(player: FreePlayer, i: Int, o: Any?) {
        player.playNext()
    }
}
