package ru.pelraro.moosic.ui.settings

import ru.pelraro.moosic.model.types.TrackState
import unnamed.App2

/**
 * Counts only tracks in the DOWNLOADED state, not queued ones.
 */
internal object DownloadedTracksCount : () -> Long {
    override fun invoke(): Long {
        return App2.getCurrentUser().tracklistStore.tracklist.tracksSize(TrackState.DOWNLOADED)
    }
}
