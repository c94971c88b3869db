package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget

internal class PrivateAccountChangeHandler(
    private val listener: SettingsFragment,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Stages the change and sends it, as the explicit-filter switch does: the tapped switch shows it, and the list is
        // redrawn from the profile once the server's answer is applied (a redraw before would show the old state).
        listener.pendingChanges[key] = value
        listener.syncSettings()
        listener.logTap(ClickTarget.private_account)
    }
}
