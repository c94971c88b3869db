package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.App2
import unnamed.PriorityExecutors

internal class DeleteDownloadedConfirmListener(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // Skips deletion if the fragment was detached while the dialog was open.
        if (!fragment.isAdded) {
            return
        }
        App2.getDataManager().appServices.playlistRepository.clearDownloads {
            // The callback comes on the IO thread; the list is refreshed on the main one.
            PriorityExecutors.mainHandler.post { fragment.adapter.notifyDataSetChanged() }
            fragment.logTap(ClickTarget.delete_downloaded)
        }
    }
}
