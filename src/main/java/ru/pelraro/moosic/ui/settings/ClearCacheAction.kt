package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.FileUtils
import unnamed.App2

internal class ClearCacheAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        FileUtils.clearDirectory(App2.getApp().cacheDir)
        // Refresh after clearing so the row's size value is read again.
        fragment.adapter.notifyDataChanged()
        fragment.logTap(ClickTarget.clear_cache)
    }
}
