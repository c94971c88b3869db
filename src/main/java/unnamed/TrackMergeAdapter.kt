package unnamed

import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.model.entities.MusicTrack

/**
 * The track merge is delegated to contentMerger.merge, bound when constructed.
 */
private class TrackMergeAdapter(private val contentMerger: ContentMerger)
    : (AppData, MusicTrack, GsonTrack) -> Unit by contentMerger::merge
