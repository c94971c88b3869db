/*
 * Configures the dark-theme radio option with a title and the DARK setting it stands for.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R
import ru.pelraro.moosic.ui.ThemeWrapper

internal class DarkThemeBuilder(private val listener: SettingsFragment) : (ChangeThemeBuilder) -> Unit {
    override fun invoke(builder: ChangeThemeBuilder) {
        // Read once, when this builder runs, rather than through a supplier.
        builder.setTitle(listener.getString(R.string.dark_theme))
        builder.setThemeSetting(ThemeWrapper.ThemeSetting.DARK)
    }
}
