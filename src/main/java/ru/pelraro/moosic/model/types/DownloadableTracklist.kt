/*
 * Adds download-queue operations to a Tracklist and derives one overall download state from its
 * tracks' states and the downloadInProgress flag.
 */
package ru.pelraro.moosic.model.types

import unnamed.MusicDatabase
import unnamed.DownloadState

interface DownloadableTracklist: Tracklist {
    fun removeFromDownloadQueue(appData: MusicDatabase)
    fun addToDownloadQueue(appData: MusicDatabase, downloadingMessage: String?)
    val downloadState: DownloadState get() {
        // With no AVAILABLE tracks the state is NONE, whatever else is queued.
        if (!isNotEmpty(TrackState.AVAILABLE)) {
            return DownloadState.NONE
        }
        // Pending or running tracks read IN_PROGRESS only while the flag is set, otherwise NONE.
        if (isNotEmpty(TrackState.TO_DOWNLOAD) || isNotEmpty(TrackState.IN_PROGRESS)) {
            return if (downloadInProgress) {
                DownloadState.IN_PROGRESS
            } else {
                DownloadState.NONE
            }
        }
        return DownloadState.SUCCESS
    }

    var downloadInProgress: Boolean
    val isMy: Boolean
}
