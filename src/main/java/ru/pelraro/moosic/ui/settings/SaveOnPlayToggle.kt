/*
 * Writes a new save-on-play value inside an edit session of the app settings, then logs an
 * analytics event that carries the new value as text.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal object SaveOnPlayToggle: (Boolean) -> Unit {
    override fun invoke(toggleState: Boolean) {
        updateSaveOnPlay(toggleState)
    }

    private fun updateSaveOnPlay(newValue: Boolean) {
        App2.getAppVersion().edit().use {
            App2.getAppVersion().behaviour.download.saveOnPlay = newValue
        }
        App2.getAnalytics().logEvent2("SettingsAutoSave", 0, "", newValue.toString())
    }
}
