/*
 * Records a flip of the explicit filter under its key in the fragment's pending map, passes
 * RefreshPlayerAction to syncSettings, and logs an on or off tap.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.ClickTarget

internal class ExplicitFilterToggleAction(
        private val fragment: SettingsFragment,
        private val key: String
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        fragment.pendingChanges[key] = newValue
        fragment.syncSettings(RefreshPlayerAction)
        fragment.logTap(if (newValue) ClickTarget.explicit_on else ClickTarget.explicit_off)
    }
}
