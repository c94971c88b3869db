/*
 * A one-shot handler that waits for one specific tracklist. On that tracklist's event, it
 * unsubscribes, reloads the tracklist, and plays it on the main handler if it is still the
 * player's pending tracklist. If the reload is not ready, it clears the pending id and shows an
 * error toast.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.Tracklist

class TracklistReadyListener internal constructor(private val tracklist: Tracklist, private val notifier: TracklistNotifier<EntityBasedTracklistId>, private val player: MusicPlayer, private val playNow: Boolean, private val position: Long, private val forceReload: Boolean, private val sourceScreen: ListeningSource, private val sourceName: String?) : TracklistNotifier.Handler2<EntityBasedTracklistId> {
    companion object {
        @JvmStatic
        private fun playWhenReady(player: MusicPlayer, tracklist: Tracklist, playNow: Boolean, notifier: TracklistNotifier<EntityBasedTracklistId>, position: Long, forceReload: Boolean, sourceScreen: ListeningSource, sourceName: String?) {
            player.playTracklistRelay(tracklist as EntityBasedTracklistId, playNow, notifier, position, forceReload, sourceScreen, sourceName)
            player.setPendingTracklistId(null)
        }
    }

    override fun handle(args: EntityBasedTracklistId) {
        // Events for other tracklists are ignored, and the handler stays registered.
        if (args != tracklist) {
            return
        }
        notifier.getNotifier().minusAssign(this)
        // A null reload returns without touching the pending id or showing a message.
        val reload = args.reload() ?: return
        if (reload.ready) {
            // The pending check is taken on the main thread, where another list's start clears it, so a tracklist
            // that is no longer pending is reloaded but not played; playWhenReady clears the pending id after
            // starting playback.
            PriorityExecutors.mainHandler.post {
                if (args == player.getPendingTracklistId()) playWhenReady(player, reload, playNow, notifier, position, forceReload, sourceScreen, sourceName)
            }
        } else {
            // The pending id is cleared at once on failure, so a later ready event for another
            // tracklist is not blocked by this one.
            player.setPendingTracklistId(null)
            val message: SnackbarText
            // An inactive search engine is treated as lost connectivity: a no_internet event is
            // sent and the network-error text is shown. Otherwise the common-error text is shown.
            if (!App2.getSearchEngine().isActive()) {
                App2.getAnalytics().sendEvent("no_internet")
                message = ToastMessage(R.string.player_network_error)
            } else {
                message = ToastMessage(R.string.player_common_error)
            }
            message.show()
        }
    }
}
