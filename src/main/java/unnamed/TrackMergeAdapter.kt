/*
 * Exposes ContentMerger.merge for tracks as a three-argument function value, forwarding every
 * call.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.model.entities.MusicTrack

private class TrackMergeAdapter(private val contentMerger: ContentMerger)
    : (MusicDatabase, MusicTrack, GsonTrack) -> Unit by contentMerger::merge
