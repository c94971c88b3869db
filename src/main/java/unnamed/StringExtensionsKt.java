/*
 * Static string helpers, each forwarding its arguments unchanged to a method in StringsJvmKt,
 * BaseException, StringOperationsKt, StringNumberConversionsKt, StringBuilderExtensionsKt,
 * AppendableExtensionsKt or StringIndentKt, so callers can reach them all through one class.
 * Methods ending in Default carry a trailing int mask and an Object marker, following the same
 * default-argument convention as BrowserCallbacks.Defaults. They pass both through, leaving the
 * target to choose which arguments to default. The class extends StringOperationsKt, yet drop,
 * take, takeLast and firstOrNull call it by name, and these static methods hide the inherited
 * ones.
 */
package unnamed;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

public final class StringExtensionsKt extends StringOperationsKt {
    /**
     * All six arguments go straight to StringsJvmKt. The mask i decides there whether the passed
     * ignoreCase is used.
     */
    public static String replaceDefault(String str, String oldValue, String newValue, boolean ignoreCase, int i, Object obj) {
        return StringsJvmKt.replaceDefault(str, oldValue, newValue, ignoreCase, i, obj);
    }

    /**
     * Char-based variants route to BaseException rather than StringsJvmKt, passing mask and marker
     * through.
     */
    public static boolean endsWithCharDefault(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return BaseException.endsWithCharDefault(charSequence, c, z, i, obj);
    }

    /**
     * Both startIndex and ignoreCase are explicit here, so no mask is involved.
     */
    public static boolean startsWithAt(String str, String str2, int startIndex, boolean ignoreCase) {
        return StringsJvmKt.startsWithAt(str, str2, startIndex, ignoreCase);
    }

    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        return StringsJvmKt.endsWith(str, suffix, ignoreCase);
    }

    /**
     * Same argument order as startsWithAt, so i is the start index and z the case flag, followed
     * by the mask i2 and marker obj.
     */
    public static boolean startsWithAtDefault(String str, String str2, int i, boolean z, int i2, Object obj) {
        return StringsJvmKt.startsWithAtDefault(str, str2, i, z, i2, obj);
    }

    public static boolean endsWithDefault(String str, String str2, boolean z, int i, Object obj) {
        return StringsJvmKt.endsWithDefault(str, str2, z, i, obj);
    }

    /**
     * Parameter layout matches substringAfterDefault: source, delimiter char, missing-delimiter
     * value, mask, marker.
     */
    public static String substringBeforeCharDefault(String str, char c, String str2, int i, Object obj) {
        return BaseException.substringBeforeCharDefault(str, c, str2, i, obj);
    }

    public static String substringBeforeDefault(String str, String str2, String str3, int i, Object obj) {
        return BaseException.substringBeforeDefault(str, str2, str3, i, obj);
    }

    /**
     * The non-mask form, where ignoreCase is always supplied by the caller.
     */
    public static boolean contains(CharSequence charSequence, CharSequence charSequence2, boolean ignoreCase) {
        return BaseException.contains(charSequence, charSequence2, ignoreCase);
    }

    /**
     * replacement is forwarded as the third argument to BaseException.substringAfterLastChar
     * without change.
     */
    public static String substringAfterLastChar(String str, char c, String replacement) {
        return BaseException.substringAfterLastChar(str, c, replacement);
    }

    public static boolean containsCharDefault(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return BaseException.containsCharDefault(charSequence, c, z, i, obj);
    }

    public static boolean containsDefault(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return BaseException.containsDefault(charSequence, charSequence2, z, i, obj);
    }

    public static String substringAfterCharDefault(String str, char c, String str2, int i, Object obj) {
        return BaseException.substringAfterCharDefault(str, c, str2, i, obj);
    }

    /**
     * The named parameters here show the layout that the str2/str3 variants around it share.
     */
    public static String substringAfterDefault(String str, String delimiter, String missingDelimiterValue, int i, Object obj) {
        return BaseException.substringAfterDefault(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static String substringBeforeLastCharDefault(String str, char c, String str2, int i, Object obj) {
        return BaseException.substringBeforeLastCharDefault(str, c, str2, i, obj);
    }

    public static boolean startsWithCharDefault(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return BaseException.startsWithCharDefault(charSequence, c, z, i, obj);
    }

    public static String substringBeforeLastDefault(String str, String delimiter, String missingDelimiterValue, int i, Object obj) {
        return BaseException.substringBeforeLastDefault(str, delimiter, missingDelimiterValue, i, obj);
    }

    public static String substringAfterLastDefault(String str, String str2, String str3, int i, Object obj) {
        return BaseException.substringAfterLastDefault(str, str2, str3, i, obj);
    }

    /**
     * Returns a CharSequence rather than a String, exactly as BaseException.trim yields it.
     */
    public static CharSequence trim(CharSequence charSequence) {
        return BaseException.trim(charSequence);
    }

    /**
     * Varargs arrive as one array, so a call with no characters passes an empty array to
     * trimChars.
     */
    public static String trimChars(String str, char... cArr) {
        return BaseException.trimChars(str, cArr);
    }

    /**
     * Qualified by class name, so this reaches the inherited static drop instead of recursing into
     * this hiding method.
     */
    public static String drop(String str, int i) {
        return StringOperationsKt.drop(str, i);
    }

    /**
     * The boxed Character return lets the delegate answer null instead of a char.
     */
    public static Character firstOrNull(CharSequence charSequence) {
        return StringOperationsKt.firstOrNull(charSequence);
    }

    public static String take(String str, int i) {
        return StringOperationsKt.take(str, i);
    }

    /**
     * Order is source, char, start index i, ignoreCase z, then mask i2 and marker obj.
     */
    public static int indexOfCharDefault(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return BaseException.indexOfCharDefault(charSequence, c, i, z, i2, obj);
    }

    public static String takeLast(String str, int i) {
        return StringOperationsKt.takeLast(str, i);
    }

    /**
     * Same layout as indexOfCharDefault, with a String needle in place of the char.
     */
    public static int indexOfDefault(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return BaseException.indexOfDefault(charSequence, str, i, z, i2, obj);
    }

    public static String capitalize(String str) {
        return StringsJvmKt.capitalize(str);
    }

    /**
     * Takes an array of candidate chars in place of a single char, with the same trailing start,
     * flag, mask and marker.
     */
    public static int indexOfAnyDefault(CharSequence charSequence, char[] cArr, int i, boolean z, int i2, Object obj) {
        return BaseException.indexOfAnyDefault(charSequence, cArr, i, z, i2, obj);
    }

    /**
     * Eight arguments: two strings each followed by an int, a third int i3, the flag z, then mask
     * i4 and marker obj.
     */
    public static boolean regionMatchesDefault(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        return StringsJvmKt.regionMatchesDefault(str, i, str2, i2, i3, z, i4, obj);
    }

    public static int lastIndexOfCharDefault(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return BaseException.lastIndexOfCharDefault(charSequence, c, i, z, i2, obj);
    }

    /**
     * The boxed Long return type allows the delegate to answer null.
     */
    public static Long toLongOrNull(String str) {
        return StringNumberConversionsKt.toLongOrNull(str);
    }

    public static int lastIndexOfDefault(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return BaseException.lastIndexOfDefault(charSequence, str, i, z, i2, obj);
    }

    public static String decapitalize(String str) {
        return StringsJvmKt.decapitalize(str);
    }

    /**
     * The mask i decides whether z is used as the case flag.
     */
    public static boolean equalsDefault(String str, String str2, boolean z, int i, Object obj) {
        return StringsJvmKt.equalsDefault(str, str2, z, i, obj);
    }

    public static String repeat(CharSequence charSequence, int i) {
        return StringsJvmKt.repeat(charSequence, i);
    }

    public static String replaceCharDefault(String str, char c, char c2, boolean z, int i, Object obj) {
        return StringsJvmKt.replaceCharDefault(str, c, c2, z, i, obj);
    }

    public static String replaceFirstDefault(String str, String oldValue, String newValue, boolean ignoreCase, int i, Object obj) {
        return StringsJvmKt.replaceFirstDefault(str, oldValue, newValue, ignoreCase, i, obj);
    }

    /**
     * Returns the StringBuilder that StringBuilderExtensionsKt.clear gives back, so calls can be
     * chained.
     */
    public static StringBuilder clear(StringBuilder sb) {
        return StringBuilderExtensionsKt.clear(sb);
    }

    public static boolean startsWith(String str, String str2, boolean z) {
        return StringsJvmKt.startsWith(str, str2, z);
    }

    public static String removeSuffix(String str, CharSequence suffix) {
        return BaseException.removeSuffix(str, suffix);
    }

    public static boolean startsWithDefault(String str, String str2, boolean z, int i, Object obj) {
        return StringsJvmKt.startsWithDefault(str, str2, z, i, obj);
    }

    public static String removePrefix(String str, CharSequence prefix) {
        return BaseException.removePrefix(str, prefix);
    }

    /**
     * Same boxed-null shape as toLongOrNull, but for Integer.
     */
    public static Integer toIntOrNull(String str) {
        return StringNumberConversionsKt.toIntOrNull(str);
    }

    /**
     * Declared to throw IOException because Appendable.append can. function1 is passed as a raw
     * Function1.
     */
    public static void appendElement(Appendable appendable, Object obj, Function1 function1) throws IOException {
        AppendableExtensionsKt.appendElement(appendable, obj, function1);
    }

    public static boolean contentEquals(CharSequence charSequence, CharSequence charSequence2, boolean z) {
        return StringsJvmKt.contentEquals(charSequence, charSequence2, z);
    }

    public static String trimIndent(String str) {
        return StringIndentKt.trimIndent(str);
    }

    /**
     * Both split helpers return a raw List. The flag z and int i follow the separators, with i2 as
     * the mask.
     */
    public static List splitCharsDefault(CharSequence charSequence, char[] cArr, boolean z, int i, int i2, Object obj) {
        return BaseException.splitCharsDefault(charSequence, cArr, z, i, i2, obj);
    }

    public static List splitDefault(CharSequence charSequence, String[] strArr, boolean z, int i, int i2, Object obj) {
        return BaseException.splitDefault(charSequence, strArr, z, i, i2, obj);
    }

    /**
     * Routes to StringIndentKt like trimIndent. The delimiter is defaulted there when mask i
     * selects it.
     */
    public static String trimMarginDefault(String str, String delimiter, int i, Object obj) {
        return StringIndentKt.trimMarginDefault(str, delimiter, i, obj);
    }

    public static boolean isBlank(CharSequence charSequence) {
        return StringsJvmKt.isBlank(charSequence);
    }

    /**
     * The StringFormatter argument is forwarded as is, and the returned Comparator is raw, so
     * callers cast it to the element type they compare.
     */
    public static Comparator getCaseInsensitiveOrder(final StringFormatter format) {
        return StringsJvmKt.getCaseInsensitiveOrder(format);
    }
}
