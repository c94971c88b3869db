/*
 * Reacts when the given shuffler is reported and is still both the player's tracklist and its
 * shuffler. It rebuilds the queue from the shuffler's tracks, from the current offset, in one
 * transaction. Afterwards it clears the player's shuffler on the main thread if it has not
 * changed.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Shuffler

class ShufflerRemovalListener(
    private val shuffler: Shuffler,
    private val player: FreePlayer
) : TracklistLoader.Listener<Shuffler> {

    override fun handle(args: Shuffler) {
        // Other shufflers are ignored, and the listener remains registered for later
        // notifications.
        if (args != shuffler) return

        try {
            App2.getDataManager().getAppServices().getShufflers().getNotifier() -= this

            // Unsubscribed just above, so a mismatch stops this listener permanently. The finally
            // post still runs, but onQueueUpdated is skipped.
            if (shuffler != player.getTracklist2() || shuffler != player.getShuffler()) return

            // Rebuild the queue from the shuffler's tracks inside one transaction
            App2.getDatabase().beginTransaction().use { tx ->
                shuffler.tracks(App2.getDatabase(), player.getCurrentTracklist().getOffset(), -1).use {
                    player.fillQueue(it, shuffler, player.getTracklistSource2())
                    // If fillQueue throws, use closes the transaction uncommitted and the
                    // exception propagates after the finally post.
                    tx.commit()
                }
            }
        } finally {
            // The clear compares again on the main thread, so a shuffler swapped in meanwhile
            // survives.
            PriorityExecutors.mainHandler.post { clearIfCurrentShuffler(player, shuffler) }
        }
        player.onQueueUpdated()
    }

    companion object {
        private fun clearIfCurrentShuffler(player: FreePlayer, shuffler: Shuffler) {
            if (player.getShuffler() == shuffler) {
                player.setShuffler(null)
            }
        }
    }
}
