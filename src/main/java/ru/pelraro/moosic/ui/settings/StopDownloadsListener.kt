/*
 * On a switch change it stops the download service, then subscribes to the cache-cleared event.
 * When that event fires while the fragment is attached, clearCachedTracks is posted to the
 * fragment's view.
 */
package ru.pelraro.moosic.ui.settings

import ru.pelraro.moosic.service.offlinetracks.DownloadService
import unnamed.App2

internal class StopDownloadsListener(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(toggleState: Boolean) {
        stopDownloads(toggleState)
    }

    private fun stopDownloads(toggleState: Boolean) {
        DownloadService.stop()
        App2.getDataManager().appServices.cacheCleared.subscribe {
            if (!fragment.isAdded) return@subscribe
            fragment.requireView().post(fragment::clearCachedTracks)
        }
    }
}
