package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Holds static locale helpers only.
 */
public final class LocaleUtils {

    private static final Locale EMPTY_LOCALE = new Locale("", "");

    /**
     * Returns the layout direction represented by the provided locale.
     *
     * @param locale
     *            Locale object to inspect.
     * @return Layout direction for the provided locale.
     */
    public static int getLayoutDirection(Locale locale) {
        // Delegates to the platform, which returns a View layout direction constant.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

}
