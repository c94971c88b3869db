package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.FileUtils
import unnamed.MusicServices

internal class ClearCacheAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        FileUtils.clearDirectory(MusicServices.app.cacheDir)
        // Refresh after clearing so the row's size value is read again.
        fragment.adapter.notifyDataChanged()
        fragment.logTap(ClickTarget.clear_cache)
    }
}
