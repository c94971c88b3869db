/*
 * Exposes ContentMerger.mergeTrimmedArtist, not merge, as a three-argument artist function value
 * that forwards every call.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonArtist
import ru.pelraro.moosic.model.entities.Artist

private class TrimmedArtistMergeAdapter(private val contentMerger: ContentMerger)
    : (MusicDatabase, Artist, GsonArtist) -> Unit by contentMerger::mergeTrimmedArtist
