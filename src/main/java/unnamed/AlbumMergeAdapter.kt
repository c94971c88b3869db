/*
 * Exposes ContentMerger.merge for albums as a three-argument function value, forwarding every
 * call.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonAlbum
import ru.pelraro.moosic.model.entities.Album

private class AlbumMergeAdapter(private val contentMerger: ContentMerger)
    : (MusicDatabase, Album, GsonAlbum) -> Unit by contentMerger::merge
