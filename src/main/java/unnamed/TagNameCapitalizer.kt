/*
 * Maps a GsonTag to its name with the first character upper-cased, for example rock becomes Rock.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonTag

private object TagNameCapitalizer : (GsonTag) -> String {
    override fun invoke(it: GsonTag): String {
        return it.name.replaceFirstChar { char -> char.uppercase() }
    }
}
