package unnamed

import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.types.Tracklist

/**
 * The album id travels as the sender, so handlers receive it together with the update reason.
 */
class TracklistNotifier : EventListenerBase<AlbumRepository.TracklistListener, AlbumId, Tracklist.UpdateReason>() {
    override fun notifyHandler(handler: AlbumRepository.TracklistListener, sender: AlbumId, args: Tracklist.UpdateReason) {
        handler.onTracklistUpdated(sender, args)
    }
}
