/*
 * Keeps one Equalizer bound to the player's current audio session and frees it once playback
 * stops. setAudioSessionId cancels any pending turn-off, then goes through the scheduled executor
 * to the main handler. There the old equalizer is released and a new one is built with the
 * player's audio effect config. scheduleTurnOff arms a five-second timer that releases the
 * equalizer on the main handler unless playback is running again. Creating and releasing both fire
 * the player's positionEvent.
 */
package unnamed

import android.media.audiofx.Equalizer
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class EqualizerController(private val player: PlayerBase) {

    var equalizer: Equalizer? = null
        private set
    /**
     * -1 means no equalizer is bound; release and failed creation both reset it, so the next id,
     * even a repeated one, builds again.
     */
    private var audioSessionId = -1
    private var scheduledStop: ScheduledFuture<*>? = null

    // Releases the equalizer unless playback is still running.
    private val turnOffAction: () -> Unit = { onTurnOffTimer() }

    fun setAudioSessionId(audioSessionId: Int) {
        if (this.audioSessionId == audioSessionId) return
        PriorityExecutors.scheduledExecutor.run {
            scheduledStop?.cancel(false)
            execute { recreate(audioSessionId) }
        }
    }

    private fun recreate(audioSessionId: Int) {
        // Checked again because the id may have changed while this task waited in the executor
        // queue.
        if (this.audioSessionId == audioSessionId) return
        PriorityExecutors.mainHandler.post { createEqualizer(this, audioSessionId) }
    }

    fun scheduleTurnOff() {
        if (player.playState == MusicPlayer.PlayState.PLAY) return
        // Only the latest timer should fire; cancel(false) does not interrupt a timer that is
        // already running.
        scheduledStop?.cancel(false)
        scheduledStop = PriorityExecutors.scheduledExecutor.schedule(
            Runnable(turnOffAction),
            5,
            TimeUnit.SECONDS
        )
    }

    private fun onTurnOffTimer() {
        // Playback may have resumed during the five-second delay, so the state is read again
        // before releasing.
        if (player.playState == MusicPlayer.PlayState.PLAY) {
            Logger2.logError(
                TAG,
                "Equalizer not turned off (equalizerAudioSessionId: %d)", audioSessionId
            )
        } else {
            Logger2.logFormat(
                TAG, "Equalizer turned off (equalizerAudioSessionId: %d)",
                audioSessionId
            )
            PriorityExecutors.mainHandler.post { releaseEqualizer() }
        }
    }

    private fun releaseEqualizer() {
        equalizer?.release()
        equalizer = null
        audioSessionId = -1
        App2.getPlayer().positionEvent.invoke(Unit)
    }

    private fun createEqualizer(equalizerController: EqualizerController, i: Int) {
        equalizerController.equalizer?.release()
        var equalizer: Equalizer? = null
        try {
            val created = Equalizer(1000, i)
            equalizerController.player.config.audioFx.apply(created)
            equalizerController.audioSessionId = i
            Logger2.logFormat(
                TAG,
                "Equalizer created (audioSessionId: %d)", i
            )
            equalizer = created
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
            // The equalizer field ends up null here, so a later call with this same id tries to
            // create it again.
            equalizerController.audioSessionId = -1
            Logger2.logError(
                TAG,
                "Failed to create equalizer (audioSessionId: %d)", i
            )
        }
        equalizerController.equalizer = equalizer
        App2.getPlayer().positionEvent.invoke(Unit)
    }

    companion object {
        private const val TAG = "Equalizer"
    }
}
