/*
 * Secondary sort key: the track's position, null without album info.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonTrack

internal object TrackPositionSelector : (GsonTrack) -> Comparable<*>? {
    override fun invoke(it: GsonTrack): Comparable<*>? {
        return it.albumInfo?.position
    }
}
