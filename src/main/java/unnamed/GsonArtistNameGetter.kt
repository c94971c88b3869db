/*
 * Function object that maps a GsonArtist to its name, for use as a selector.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonArtist

private object GsonArtistNameGetter : (GsonArtist) -> String {
    override fun invoke(getter: GsonArtist) = getter.name
}
