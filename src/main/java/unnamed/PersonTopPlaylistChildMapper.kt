/*
 * Function object returning the child id of a person's top-playlist link, as a Long.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.model.entities.links.PersonTopPlaylistLink

internal class PersonTopPlaylistChildMapper : Lambda<Long>(1), Function1<PersonTopPlaylistLink, Long> {
    override fun invoke(p1: PersonTopPlaylistLink): Long {
        return p1.child
    }
}
