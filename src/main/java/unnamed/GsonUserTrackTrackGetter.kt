/*
 * Function object for passing where a (GsonUserTrack) -> GsonTrack mapping is needed; it returns
 * the track property as is.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.GsonUserTrack

/**
 * Extracts actual track from user-track
 */
private object GsonUserTrackTrackGetter : (GsonUserTrack) -> GsonTrack {
    override fun invoke(getter: GsonUserTrack): GsonTrack {
        return getter.track
    }

}
