/*
 * Asks the fragment's main activity to open accent-color settings; nothing happens if there is
 * none.
 */
package ru.pelraro.moosic.ui.settings

internal class AccentColorClickAction(private val listener: SettingsFragment) : () -> Unit {
    override fun invoke() {
        listener.getMainActivity()?.openAccentColorSettings()
    }
}
