/*
 * A listener for a finished queue step. If the queue is still the player's, it ends loading,
 * records a completed end reason, and flushes analytics events and database caches. Unless repeat
 * mode is ONE, it starts a repeating 100 ms timer on the main looper that calls playNext.
 */
package unnamed

class TrackCompletedListener internal constructor(private val queue: PlayerQueue2, private val player: MusicPlayer) : Listener {
    companion object {
        @JvmStatic
        private fun onQueueStepDone(player: MusicPlayer, i: Int, it: Any?) {
            player.playNext()
        }
    }

    override fun onStepDone(i: Int, it: Any?) {
        // A step from a queue the player has since replaced is ignored completely.
        if (queue != player.getPlayerQueue()) {
            return
        }
        player.getLoadingState().setLoading(false)
        App2.getAnalytics().getTrackStatTracker().setEndReason(EndReason.COMPLETED)
        player.isWasPlaying(player.getAdPlayer())
        player.getAdPlayer().setPrepared(true)
        player.getAdListener().getPlaybackListener()?.onPause()
        App2.getAnalytics().getEventSender().flush()
        App2.getApp().getMusicDatabase().flushCaches()
        // In repeat-one mode no timer is started, so playNext is not triggered from here.
        if (player.getPlaybackState2() != MusicPlayer.RepeatMode.ONE) {
            player.getAdPlayer().setCallback { i, o -> onQueueStepDone(player, i, o) }.setDelay(100L).setRepeat(true).setLooper(PriorityExecutors.getMainHandler().looper).start()
        }
    }
}
