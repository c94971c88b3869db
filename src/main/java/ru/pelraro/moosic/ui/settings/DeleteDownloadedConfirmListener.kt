package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.MusicServices

internal class DeleteDownloadedConfirmListener(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // Skips deletion if the fragment was detached while the dialog was open.
        if (!fragment.isAdded) {
            return
        }
        MusicServices.downloads.deleteAllDownloadedTracks {
            fragment.adapter.notifyDataChanged()
            fragment.logTap(ClickTarget.delete_downloaded)
        }
    }
}
