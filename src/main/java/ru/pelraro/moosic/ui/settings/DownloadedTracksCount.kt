/*
 * Counts the tracks in the downloaded state by asking the shared track collection on each call.
 */
package ru.pelraro.moosic.ui.settings

import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.AllMyTracks

internal object DownloadedTracksCount : () -> Long {
    override fun invoke(): Long {
        return AllMyTracks.INSTANCE.tracksSize(TrackState.DOWNLOADED)
    }
}
