/*
 * Function object that maps a PersonTopAlbumsLink to its child value, for use as a selector.
 */
package unnamed

import ru.pelraro.moosic.model.entities.links.PersonTopAlbumsLink

private object PersonTopAlbumChildGetter : (PersonTopAlbumsLink) -> Long {
    override fun invoke(it: PersonTopAlbumsLink): Long {
        return it.child
    }
}
