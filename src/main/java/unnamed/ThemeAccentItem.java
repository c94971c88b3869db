/*
 * A settings list item for one theme, using the accent-colour layout. isSatisfied is true when the
 * app's current theme is this same Theme reference, compared with ==.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.ThemeWrapper;

public final class ThemeAccentItem extends Gate {
    private final ThemeWrapper.Theme theme;

    public ThemeAccentItem(ThemeWrapper.Theme theme) {
        super(R.layout.item_settings_change_accent_color);
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
    }

    public final ThemeWrapper.Theme getTheme() {
        return this.theme;
    }

    @Override // unnamed.Gate
    public boolean isSatisfied() {
        return this.theme == App2.getApp().getThemeWrapper().getCurrentTheme();
    }
}
