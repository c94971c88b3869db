package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import java.util.Arrays;

/**
 * The three theme colors are resolved once per instance, when it is constructed.
 */
public final class ThemedMessage extends SnackbarText {
    private final int baseColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100);

    private final int successColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorSuccess);

    private final int accentColor = App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent);

    public ThemedMessage(int resId, Object... args) {
        // The copy passes the args through as the varargs array of getString. The text is then
        // already formatted, so no further args are passed on.
        this(App2.getApp().getString(resId, Arrays.copyOf(args, args.length)), new Object[0]);
    }

    public ThemedMessage(String text, Object... args) {
        super(text, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullParameter(text, "text");
    }

    @Override
    protected int getIconSize() {
        // Supplies the success theme color through this hook.
        return this.successColor;
    }

    @Override
    protected int getTextSize() {
        // Supplies the base theme color through this hook.
        return this.baseColor;
    }

    @Override
    protected int getActionTextSize() {
        // Supplies the accent theme color through this hook.
        return this.accentColor;
    }
}
