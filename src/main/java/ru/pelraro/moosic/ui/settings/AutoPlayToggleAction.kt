/*
 * Handles a flip of the auto play switch. It reports the new value to analytics, stores it in the
 * player profile inside an edit block, then refreshes the player and logs the tap.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget
import unnamed.App2

internal class AutoPlayToggleAction(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        App2.getAnalytics().playerEvents.onAutoPlayToggled(newValue)
        App2.getProfileVersion().player.edit().use { profile ->
            App2.getProfileVersion().player.autoPlay = newValue
        }
        // The refresh runs only after the edit block above has closed.
        App2.getPlayer().refresh()
        fragment.logTap(ClickTarget.autoplay)
    }
}
