/*
 * Function object returning a server artist's name, typed as CharSequence.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.api.model.GsonArtist

internal class ArtistNameMapper : Lambda<CharSequence>(1), Function1<GsonArtist, CharSequence> {
    override fun invoke(p1: GsonArtist): CharSequence {
        return p1.name
    }
}
