/*
 * Builds one accent-color entry for a settings radio group. The theme stays DEFAULT_DARK until
 * setTheme replaces it, and each build call wraps the current theme in a new ThemeAccentItem.
 */
package ru.pelraro.moosic.ui.settings;

import ru.pelraro.moosic.ui.ThemeWrapper;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBuilder;
import unnamed.ThemeAccentItem;

public final class ChangeAccentColorBuilder implements ItemBuilder<ThemeAccentItem> {

    private ThemeWrapper.Theme theme = ThemeWrapper.Theme.DEFAULT_DARK;

    public final void setTheme(ThemeWrapper.Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        this.theme = theme;
    }

    @Override
    public ThemeAccentItem build() {
        return new ThemeAccentItem(this.theme);
    }
}
