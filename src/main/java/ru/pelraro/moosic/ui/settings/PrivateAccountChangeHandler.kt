package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget

internal class PrivateAccountChangeHandler(
    private val listener: SettingsFragment,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Only stages the change; refreshList then redraws the switch from it.
        listener.pendingChanges[key] = value
        listener.reloadList()
        listener.logTap(ClickTarget.private_account)
    }
}
