/*
 * Collects a title, optional subtitle and theme setting, and build wraps them in a new ThemeItem
 * each time it is called.
 */
package ru.pelraro.moosic.ui.settings;

import ru.pelraro.moosic.ui.ThemeWrapper;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBuilder;
import unnamed.ThemeItem;

public final class ChangeThemeBuilder implements ItemBuilder<ThemeItem> {

    /**
     * May stay null; unlike the other setters, setSubtitle does not reject null.
     */
    private String subtitle;

    /**
     * Starts as an empty string, so build never passes a null title even if setTitle is never
     * called.
     */
    private String title = "";

    private ThemeWrapper.ThemeSetting themeSetting = ThemeWrapper.ThemeSetting.DARK;

    public final void setThemeSetting(ThemeWrapper.ThemeSetting themeSetting) {
        Intrinsics.checkNotNullParameter(themeSetting, "<set-?>");
        this.themeSetting = themeSetting;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public ThemeItem build() {
        return new ThemeItem(this.title, this.subtitle, this.themeSetting);
    }
}
