/*
 * isBlank treats null, and any string that trim() reduces to empty, alike; the annotation tells
 * the nullness checker that a false result means non-null.
 */
package unnamed;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class StringUtils {

    @EnsuresNonNullIf(expression = "#1", result = false)
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    private static final Pattern placeholderPattern = Pattern.compile("\\$\\{(.*?)\\}");
}
