/*
 * Small string helpers for null or empty checks, appending one character, and upper-casing the
 * first character with the default locale.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtilsKt {
    public static final boolean isNotNullOrEmpty(CharSequence charSequence) {
        return !(charSequence == null || charSequence.length() == 0);
    }

    public static final String withEllipsis(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return str + (char) 8230;
    }

    public static final String nullIfEmpty(String str) {
        return (str == null || str.length() == 0) ? null : str;
    }

    public static final String capitalize(String str) {
        String str2;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Empty input is returned unchanged, because substring(0, 1) would throw on it. For "abc",
        // the first character becomes "A" and the result is "Abc".
        if (isNotNullOrEmpty(str)) {
            String str3 = str.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(str3, "this as java.lang.String…ing(startIndex, endIndex)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCase = str3.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str2 = upperCase + substring;
        } else {
            str2 = str;
        }
        return str2;
    }
}
