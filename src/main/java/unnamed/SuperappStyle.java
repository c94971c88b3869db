/*
 * Contract for a UI style's colors and typefaces. StyleHelper picks the primary color when the
 * bridge reports ready and the secondary color otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

public interface SuperappStyle {
    int getColor(WebViewBridge superappUi);

    Typeface getTypeface();

    Typeface getBoldTypeface();

    int getPrimaryColor();

    int getSecondaryColor();

    public static final class StyleHelper {
        public static int resolveColor(SuperappStyle style, WebViewBridge superappUi) {
            Intrinsics.checkNotNullParameter(superappUi, "superappUi");
            return superappUi.isReady() ? style.getPrimaryColor() : style.getSecondaryColor();
        }
    }
}
