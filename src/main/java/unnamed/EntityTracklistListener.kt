/*
 * One-shot listener that waits for a tracklist loader to report an entity-based tracklist. It then
 * starts playing it on the main thread, or shows a network-error toast when the entity is not
 * ready.
 */
package unnamed

import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.EntityBasedTracklistId

class EntityTracklistListener(
    private val contentManager: TracklistLoader,
    private val player: FreePlayer,
    private val shuffle: Boolean,
    private val sourceScreen: ListeningSource,
    private val autoPlay: Boolean,
    private val tag: String?
) : TracklistLoader.Listener<EntityBasedTracklistId> {

    override fun handle(args: EntityBasedTracklistId) {
        // Unsubscribing comes first, so the listener runs at most once per registration, even on
        // the early return below.
        contentManager.getNotifier() -= this

        // A null entity ends handling silently, with no toast and no playback.
        val entity = args.asEntity() ?: return

        if (entity.ready) {
            PriorityExecutors.mainHandler.post {
                // The player call runs later on the main thread with the values captured at
                // construction.
                runTracklistLoad(player, args, shuffle, contentManager, sourceScreen, autoPlay, tag)
            }
        } else {
            ToastMessage(R.string.player_network_error).show()
        }
    }

    private fun runTracklistLoad(
        player: FreePlayer,
        args: EntityBasedTracklistId,
        shuffle: Boolean,
        contentManager: TracklistLoader,
        sourceScreen: ListeningSource,
        autoPlay: Boolean,
        tag: String?
    ) {
        player.playTracklist(args, shuffle, contentManager, sourceScreen, autoPlay, tag)
    }
}
