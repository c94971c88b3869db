package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R
import ru.pelraro.moosic.ui.ThemeWrapper

/**
 * Added only when the system theme is available; choosing it logs no tap.
 */
internal class SystemThemeBuilder(private val listener: SettingsFragment) : (ChangeThemeBuilder) -> Unit {
    override fun invoke(builder: ChangeThemeBuilder) {
        builder.title(listener.getString(R.string.system_theme))
        builder.description(listener.getString(R.string.system_theme_description))
        builder.theme(ThemeWrapper.ThemeSetting.SYSTEM)
    }
}
