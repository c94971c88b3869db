/*
 * Function object returning a link's child id, whatever the link's two type arguments are.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.links.AbsLink

internal class AbsLinkChildGetter : Lambda<Long>(1), Function1<AbsLink<*, *>, Long> {
    override fun invoke(p1: AbsLink<*, *>): Long {
        return p1.child
    }
}
