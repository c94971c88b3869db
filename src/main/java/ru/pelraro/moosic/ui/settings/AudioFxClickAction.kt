/*
 * On tap, shows the activity's feedback dialog tagged "settings", doing nothing when no activity
 * is attached.
 */
package ru.pelraro.moosic.ui.settings

internal class AudioFxClickAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.showFeedbackDialog("settings")
    }
}
