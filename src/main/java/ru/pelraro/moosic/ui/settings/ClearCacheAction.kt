/*
 * Empties the app cache directory, redraws the settings list and logs the clear cache tap.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.FileUtils2
import unnamed.App2

internal class ClearCacheAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        FileUtils2.INSTANCE.clearDirectory(App2.getApp().cacheDir)
        // Rebinding the rows lets the shown cache size reflect the emptied directory.
        fragment.adapter.notifyDataSetChanged()
        fragment.logTap(ClickTarget.clear_cache)
    }
}
