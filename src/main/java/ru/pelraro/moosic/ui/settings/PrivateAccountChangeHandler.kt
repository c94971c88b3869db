package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget

internal class PrivateAccountChangeHandler(
    private val listener: SettingsFragment,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Stages the change, redraws the switch from it and sends the pending changes.
        listener.pendingChanges[key] = value
        listener.reloadList()
        listener.syncSettings()
        listener.logTap(ClickTarget.private_account)
    }
}
