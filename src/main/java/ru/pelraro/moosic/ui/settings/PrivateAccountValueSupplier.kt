package ru.pelraro.moosic.ui.settings

import unnamed.AppServices2

internal class PrivateAccountValueSupplier(
    private val listener: SettingsFragment,
    private val key: String,
) : () -> Boolean {
    /**
     * A pending change wins; otherwise the stored profile setting is shown.
     */
    override fun invoke(): Boolean = listener.pendingChanges[key] as Boolean?
        ?: AppServices2.profileVersion.settings.privateAccount
}
