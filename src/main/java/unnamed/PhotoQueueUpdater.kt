/*
 * A task that resolves the cover photo for the first source in the player queue. It schedules an
 * accent-color fetch when the photo's color is not yet ready, then refreshes the cached cover at
 * the layout's cover size.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Photo
import kotlin.jvm.internal.Lambda

internal class PhotoQueueUpdater(private val player: MusicPlayer) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val coverHelper = CoverPhotoHelper.getInstance()
        val queue = player.getPlayerQueue()
        // When the queue is null, null is passed as the source.
        val photo: Photo = coverHelper.loadCoverPhoto(queue?.getFirstSource())
        Logger2.logDebug(photo.getUrl())
        // A photo without a URL gets neither a color fetch nor a cache update.
        if (photo.getUrl() != null) {
            if (!photo.getAccentColorReady()) {
                // The fetch is only posted at lowest priority, so the cover update below proceeds
                // without waiting for it.
                PriorityExecutors.getINSTANCE().post(Priority.LOWEST, AccentColorLoader(photo))
            }
            try {
                App2.getPhotoCache().updateCover(player.getContext(), photo, App2.getLayoutDimensions().getCoverSize().getFirst(), App2.getLayoutDimensions().getCoverSize().getSecond(), null)
            } catch (e: Exception) {
                Logger2.logError("PLAYER_QUEUE", e.message)
            }
        }
    }
}
