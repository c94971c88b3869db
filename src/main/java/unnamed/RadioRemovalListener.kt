/*
 * Reacts when the given radio is reported and is still the player's tracklist and current radio.
 * It refills the queue from that radio's tracks, starting at the current tracklist offset, inside
 * one transaction. Afterwards it clears the current radio on the main thread if it is unchanged.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioId

class RadioRemovalListener(
    private val radio: Radio,
    private val player: FreePlayer
) : TracklistLoader.Listener<RadioId> {
    override fun handle(args: RadioId) {
        // Other radio ids are ignored and the listener stays subscribed.
        if (args != radio) return

        try {
            App2.getDataManager().getAppServices().getRadios().getNotifier() -= this

            // The listener is already unsubscribed here, so a mismatch ends it for good. This
            // return still runs the finally post but skips onQueueUpdated.
            if (radio != player.getTracklist2() || radio != player.currentRadio) return

            // Rebuild the queue from the radio's tracks inside one transaction
            App2.getDatabase().beginTransaction().use { tx ->
                radio.tracks(App2.getDatabase(), player.currentTracklist.getOffset(), -1).use {
                    player.fillQueue(it, radio, player.getTracklistSource2())
                    // Commit happens only after fillQueue returns; if it throws, use closes the
                    // transaction without committing.
                    tx.commit()
                }
            }
        } finally {
            // The main-thread check repeats the comparison, so a radio replaced meanwhile is left
            // in place.
            PriorityExecutors.mainHandler.post { clearIfCurrent(player, radio) }
        }
        player.onQueueUpdated()
    }

    companion object {
        private fun clearIfCurrent(player: FreePlayer, radio: Radio) {
            if (player.getCurrentRadio() == radio) {
                player.setCurrentRadio(null)
            }
        }
    }
}
