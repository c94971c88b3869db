/*
 * A one-shot handler that waits for the notifier to report this radio. It then unsubscribes and,
 * if the player is still on this radio, enqueues the radio's tracks inside a database transaction.
 * Whatever the outcome, it posts a main-thread step that clears the current radio if that radio is
 * still this one.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioId

class RadioTracklistListener internal constructor(private val radio: Radio, private val player: MusicPlayer) : TracklistNotifier.Handler2<RadioId> {
    companion object {
        @JvmStatic
        private fun refreshRadioQueue(player: MusicPlayer, radio: Radio) {
            if (player.getCurrentRadio() == radio) {
                player.setCurrentRadio(null)
            }
        }
    }

    override fun handle(t: RadioId) {
        // Events for other radios are ignored, and the handler stays registered.
        if (t != radio) {
            return
        }
        try {
            App2.getDataManager().getAppServices().getRadioContentManager().getNotifier().minusAssign(this)
            // If the player has moved to another tracklist or radio, the handler returns before
            // enqueueing and skips onQueueRefreshed. The finally step still runs.
            if (radio != player.getTracklist() || radio != player.getCurrentRadio()) {
                return
            }
            // The transaction is committed only after enqueueing; use closes both the transaction
            // and the tracks even if an exception is thrown.
            App2.getDatabase().beginTransaction().use { transaction ->
                radio.tracks(App2.getDatabase(), player.getMediaSourceList().count().toInt(), -1).use { tracks ->
                    player.enqueueMusicTracksRelay(tracks, radio, player.getTracklistSource())
                    transaction.commit()
                }
            }
        } finally {
            PriorityExecutors.mainHandler.post { refreshRadioQueue(player, radio) }
        }
        // This runs only when the tracks were enqueued and no exception escaped.
        player.onQueueRefreshed()
    }
}
