/*
 * Exposes ContentMerger.merge for genres as a three-argument function value, forwarding every
 * call.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonGenre
import ru.pelraro.moosic.model.entities.Genre

private class GenreMergeAdapter(private val contentMerger: ContentMerger)
    : (MusicDatabase, Genre, GsonGenre) -> Unit by contentMerger::merge
