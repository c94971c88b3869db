/*
 * Builds a string by replacing each "%s" in the template with the next argument in turn. Any
 * arguments left over are appended in square brackets. It never fails because an argument's
 * toString throws.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {

    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        int builderInitialCapacity;
        // Each argument is turned into a String in place, so the caller's array holds strings
        // afterwards. Null becomes "null".
        for (int i = 0; i < args.length; ++i) {
            Object obj = args[i];
            String objectStr;

            if (obj == null) {
                objectStr = "null";
            } else {
                try {
                    objectStr = obj.toString();
                } catch (Exception e) {
                    // When toString throws, the class name and identity hash stand in for the
                    // text. The exception is logged as a warning and shown as "<Name@hash threw
                    // ExceptionClass>".
                    final String objectToString =
                            obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                    Level.WARNING,
                                    "com.google.common.base.Strings",
                                    "lenientToString",
                                    "Exception during lenientFormat for " + objectToString,
                                    e);
                    objectStr = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }

            args[i] = objectStr;
        }

        // Sizes the builder at 16 characters per argument over the template length. For example, a
        // 10-character template with 3 arguments gives 58.
        builderInitialCapacity = template.length() + 16 * args.length;
        StringBuilder builder = new StringBuilder(builderInitialCapacity);
        int templateStart = 0;
        int placeholderStart;
        int i;
        for (i = 0; i < args.length; templateStart = placeholderStart + 2) {
            placeholderStart = template.indexOf("%s", templateStart);
            // Stops as soon as no "%s" is left; templateStart then still points past the last
            // placeholder used. Surplus "%s" beyond the argument count stay as literal text, so "a
            // %s b %s" with one argument gives "a 1 b %s".
            if (placeholderStart == -1) break;

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
        }

        builder.append(template, templateStart, template.length());
        // Leftover arguments go in brackets. For example, "x=%s" with 1, 2, 3 gives "x=1 [2, 3]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
