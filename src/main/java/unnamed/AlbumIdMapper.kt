/*
 * Function object returning an album's server id, which may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.Album

internal class AlbumIdMapper : Lambda<String?>(1), Function1<Album, String?> {
    override fun invoke(p1: Album): String? {
        return p1.serverId
    }
}
