/*
 * Function object returning a playlist's server id, which may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.Playlist

internal class PlaylistIdMapper : Lambda<String?>(1), Function1<Playlist, String?> {
    override fun invoke(p1: Playlist): String? {
        return p1.serverId
    }
}
