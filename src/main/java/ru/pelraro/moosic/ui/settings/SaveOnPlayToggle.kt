package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal object SaveOnPlayToggle: (Boolean) -> Unit {
    override fun invoke(toggleState: Boolean) {
        updateSaveOnPlay(toggleState)
    }

    private fun updateSaveOnPlay(newValue: Boolean) {
        // The write happens inside edit().use so it is committed when the block closes.
        App2.appVersion.edit().use {
            App2.appVersion.behaviour.download.saveOnPlay = newValue
        }
        // The new state is sent as "true" or "false".
        App2.statistics.trackEvent("SettingsAutoSave", 0, "", newValue.toString())
    }
}
