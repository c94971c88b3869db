/*
 * Function object returning a music tag's server id, which may be null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.MusicTag

internal class MusicTagIdMapper : Lambda<String?>(1), Function1<MusicTag, String?> {
    override fun invoke(p1: MusicTag): String? {
        return p1.serverId
    }
}
