package unnamed;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.ThemeWrapper;

/**
 * One choice of the theme radio group (item_settings_change_theme): the dark, light or system
 * theme setting, with its title and description. Its badge shows while it is the setting in use.
 */
public final class ThemeItem extends Gate {
    private final String title;
    private final String subtitle;
    private final ThemeWrapper.ThemeSetting theme;

    public ThemeItem(String title, String subtitle, ThemeWrapper.ThemeSetting theme) {
        super(R.layout.item_settings_change_theme);
        this.title = title;
        this.subtitle = subtitle;
        this.theme = theme;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final ThemeWrapper.ThemeSetting getTheme() {
        return this.theme;
    }

    public final boolean isBadgeVisible() {
        return isSatisfied();
    }

    @Override
    public boolean isSatisfied() {
        return this.theme == App2.getApp().getThemeWrapper().getThemeSetting();
    }
}
