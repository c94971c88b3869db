package unnamed;

import com.uma.musicvl.R;

/**
 * A plain message, such as an error: the theme's base color as background, with the text in the
 * theme's background color. The colors are resolved once per instance, like ThemedMessage's.
 */
public final class ToastMessage extends SnackbarText {
    private final int baseColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100);

    private final int textColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBackground);

    private final int accentColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent);

    public ToastMessage(int resId, Object... args) {
        // The text is formatted here, so no args are passed on.
        super(App2.getApp().getString(resId, args));
    }

    @Override
    protected int getIconSize() {
        return this.baseColor;
    }

    @Override
    protected int getTextSize() {
        return this.textColor;
    }

    @Override
    protected int getActionTextSize() {
        return this.accentColor;
    }
}
