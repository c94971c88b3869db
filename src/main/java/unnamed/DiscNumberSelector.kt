/*
 * Sort key for a track: its disc number, null without album info.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonTrack

internal object DiscNumberSelector : (GsonTrack) -> Comparable<*>? {
    override fun invoke(it: GsonTrack): Comparable<*>? {
        return it.albumInfo?.disc
    }
}
