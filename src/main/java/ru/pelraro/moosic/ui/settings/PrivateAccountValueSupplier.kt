/*
 * Gives the private-account switch the value it should show.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2

internal class PrivateAccountValueSupplier(
    private val listener: SettingsFragment,
    private val key: String,
) : () -> Boolean {
    /**
     * A change staged under the key wins; with no entry, the profile's stored setting is used.
     */
    override fun invoke(): Boolean = listener.pendingChanges[key]
        ?: App2.getProfileVersion().settings.privateAccount
}
