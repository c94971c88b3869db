/*
 * Fixed style for the superapp UI: its colors come from the StyleAppTheme constants and its fonts
 * are the platform default and default bold typefaces. Color lookup for a WebViewBridge is
 * delegated to the shared StyleHelper, which receives this style.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

public class DefaultTypefaceProvider implements SuperappStyle {

    @Override
    public int getPrimaryColor() {
        return StyleAppTheme.primary;
    }

    @Override
    public int getSecondaryColor() {
        return StyleAppTheme.secondary;
    }

    @Override
    public Typeface getBoldTypeface() {
        Typeface typeface = Typeface.DEFAULT_BOLD;
        Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT_BOLD");
        return typeface;
    }

    @Override
    public Typeface getTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
        return typeface;
    }

    @Override
    public int getColor(WebViewBridge dialog) {
        return SuperappStyle.StyleHelper.resolveColor(this, dialog);
    }
}
