/*
 * Configures the system-theme radio option, the only theme option here that also gets a
 * description subtitle.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R
import ru.pelraro.moosic.ui.ThemeWrapper

internal class SystemThemeBuilder(private val listener: SettingsFragment) : (ChangeThemeBuilder) -> Unit {
    override fun invoke(builder: ChangeThemeBuilder) {
        // Title and subtitle are both read once, when this builder runs; the option maps to the
        // SYSTEM setting.
        builder.setTitle(listener.getString(R.string.system_theme))
        builder.setSubtitle(listener.getString(R.string.system_theme_description))
        builder.setThemeSetting(ThemeWrapper.ThemeSetting.SYSTEM)
    }
}
