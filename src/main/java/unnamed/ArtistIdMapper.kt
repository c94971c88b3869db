/*
 * Function object returning an artist's server id, which may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.Artist

internal class ArtistIdMapper : Lambda<String?>(1), Function1<Artist, String?> {
    override fun invoke(p1: Artist): String? {
        return p1.serverId
    }
}
