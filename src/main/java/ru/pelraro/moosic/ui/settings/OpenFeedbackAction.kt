/*
 * Logs a settings tap on the user_feedback target, then opens the feedback chooser; the analytics
 * event is recorded even when no activity is attached.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.App2
import unnamed.ClickTarget

internal class OpenFeedbackAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        App2.getAnalytics().mainTapEvents.trackSettingsTap(ClickTarget.user_feedback)
        fragment.mainActivity?.openFeedbackChooser()
    }
}
