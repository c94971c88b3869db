/*
 * Function object returning a music track's server id, which may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.MusicTrack

internal class MusicTrackIdMapper : Lambda<String?>(1), Function1<MusicTrack, String?> {
    override fun invoke(p1: MusicTrack): String? {
        return p1.serverId
    }
}
