package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.App2

internal class DeleteDownloadedConfirmListener(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // Skips deletion if the fragment was detached while the dialog was open.
        if (!fragment.isAdded) {
            return
        }
        App2.getDataManager().tracklistStore.deleteAllFiles {
            fragment.adapter.notifyDataSetChanged()
            fragment.logTap(ClickTarget.delete_downloaded)
        }
    }
}
