/*
 * Builds the theme radio group: each option comes from its own builder, and the chosen item goes
 * to ThemeSelectionHandler.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.DimensUtils
import unnamed.ThemeItem

internal class ThemeRadioGroupBuilder(private val listener: SettingsFragment) : (SettingsRadioGroupBuilder<ThemeItem>) -> Unit {
    override fun invoke(builder: SettingsRadioGroupBuilder<ThemeItem>) {
        builder.onItemChosen = ThemeSelectionHandler(listener)
        // the system theme option is offered only where it is available
        if (DimensUtils.isSystemThemeAvailable()) {
            builder.addThemeItem(SystemThemeBuilder(listener))
        }
        // Dark and light are always added, so the group is never empty, and they come after system
        // when it is shown.
        builder.addThemeItem(DarkThemeBuilder(listener))
        builder.addThemeItem(LightThemeBuilder(listener))
    }
}
