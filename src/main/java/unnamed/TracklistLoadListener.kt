/*
 * A one-shot handler that reloads whichever tracklist is reported. When the reload is ready, it
 * appends the tracklist to the player's queue on the main handler; otherwise it shows a
 * network-error toast.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.Tracklist

class TracklistLoadListener internal constructor(private val notifier: TracklistNotifier<EntityBasedTracklistId>, private val player: MusicPlayer, private val playNow: Boolean, private val sourceScreen: ListeningSource, private val autoPlay: Boolean, private val sourceName: String?) : TracklistNotifier.Handler2<EntityBasedTracklistId> {
    companion object {
        @JvmStatic
        private fun openTracklistWhenReady(player: MusicPlayer, tracklist: Tracklist, playNow: Boolean, notifier: TracklistNotifier<EntityBasedTracklistId>, sourceScreen: ListeningSource, autoPlay: Boolean, sourceName: String?) {
            player.appendToQueue(tracklist as EntityBasedTracklistId, playNow, notifier, sourceScreen, autoPlay, sourceName)
        }
    }

    override fun handle(args: EntityBasedTracklistId) {
        // The handler removes itself before looking at the event, unlike TracklistReadyListener,
        // so the first event for any tracklist ends the subscription.
        notifier.getNotifier().minusAssign(this)
        // A null reload ends the handler silently, without a toast.
        val reload = args.reload() ?: return
        if (reload.ready) {
            PriorityExecutors.mainHandler.post { openTracklistWhenReady(player, reload, playNow, notifier, sourceScreen, autoPlay, sourceName) }
        } else {
            ToastMessage(R.string.player_network_error).show()
        }
    }
}
