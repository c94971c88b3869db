/*
 * One-shot listener for a specific tracklist that reloads it once its loader reports it. When the
 * tracklist is ready and was the player's pending tracklist, playback starts on the main thread
 * with the stored shuffle, start track, autoplay, source and tag, and the pending id is then
 * cleared. When it is not ready, the pending id is cleared and a network or common error toast is
 * shown.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.Tracklist

class TracklistReloadListener(
    private val entity: Tracklist,
    private val contentManager: TracklistLoader,
    private val player: FreePlayer,
    private val shuffle: Boolean,
    private val startTrackId: Long,
    private val autoPlay: Boolean,
    private val sourceScreen: ListeningSource,
    private val tag: String?
) : TracklistLoader.Listener<EntityBasedTracklistId> {

    override fun handle(args: EntityBasedTracklistId) {
        // Notifications for other tracklists are ignored and keep the listener subscribed.
        if (args != entity) return

        contentManager.getNotifier() -= this

        // Pending status is read before reloading and is not rechecked when the posted block runs.
        val isPending = args == player.getPendingTracklistId()

        // A null reload ends handling silently, leaving the pending id as it was.
        val tracklist = args.reload() ?: return

        if (tracklist.ready) {
            // A ready tracklist that is no longer pending is neither played nor cleared.
            if (isPending) {
                PriorityExecutors.mainHandler.post {
                    runTracklistReload(
                        player,
                        tracklist,
                        shuffle,
                        contentManager,
                        startTrackId,
                        autoPlay,
                        sourceScreen,
                        tag
                    )
                }
            }
        } else {
            // The pending id is cleared on failure even when this tracklist was not the pending
            // one.
            player.setPendingTracklistId(null)
            // Offline failures also send "no_internet" and get the network toast; online ones get
            // the common error toast.
            val message = if (!App2.getSearchEngine().isOnline()) {
                App2.getAnalytics().getTracker().sendEvent("no_internet")
                ToastMessage(R.string.player_network_error)
            } else {
                ToastMessage(R.string.player_common_error)
            }
            message.show()
        }
    }

    private fun runTracklistReload(
        player: FreePlayer,
        entity: Tracklist,
        shuffle: Boolean,
        contentManager: TracklistLoader,
        startTrackId: Long,
        autoPlay: Boolean,
        playSourceScreen: ListeningSource,
        tag: String?
    ) {
        player.playLoadedTracklist(entity as EntityBasedTracklistId, shuffle, contentManager, startTrackId, autoPlay, playSourceScreen, tag)
        // Clearing comes after playback starts, so the pending id stays set during the
        // playLoadedTracklist call.
        player.setPendingTracklistId(null)
    }
}
