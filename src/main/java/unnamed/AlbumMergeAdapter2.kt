/*
 * Exposes ContentMerger.merge for albums as a function value; invoking it forwards all three
 * arguments.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonAlbum
import ru.pelraro.moosic.model.entities.Album

private class AlbumMergeAdapter2(private val contentMerger: ContentMerger)
    : (MusicDatabase, Album, GsonAlbum) -> Unit by contentMerger::merge
