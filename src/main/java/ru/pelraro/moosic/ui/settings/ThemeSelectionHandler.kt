/*
 * Applies a chosen theme app-wide and logs the tap for the light and dark choices.
 */
package ru.pelraro.moosic.ui.settings

import ru.pelraro.moosic.ui.ThemeWrapper
import unnamed.App2
import unnamed.ClickTarget
import unnamed.ThemeItem

internal class ThemeSelectionHandler(private val listener: SettingsFragment) : (ThemeItem) -> Unit {
    override fun invoke(item: ThemeItem) {
        // Applied before the when, so the theme changes even when no tap is logged.
        App2.getApp().themeWrapper.setThemeSetting(item.theme)
        // Only LIGHT and DARK have click targets; SYSTEM or any other setting is applied but not
        // logged.
        when (item.theme) {
            ThemeWrapper.ThemeSetting.LIGHT -> listener.logTap(ClickTarget.light_theme)
            ThemeWrapper.ThemeSetting.DARK -> listener.logTap(ClickTarget.dark_theme)
            else -> Unit // do nothing
        }
    }
}
