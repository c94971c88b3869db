/*
 * Formats a file, an optional second file and an optional reason into one message; describe is a
 * thin public entry over buildDescription.
 */
package unnamed;

import java.io.File;

public final class FileDescriptionsKt {
    /**
     * Example: files a and b with reason "gone" give "a -> b: gone"; with both optional parts
     * null, only the file's string remains.
     */
    private static final String buildDescription(File file, File other, String reason) {
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        if (reason != null) {
            builder.append(": " + reason);
        }
        String description = builder.toString();
        ka2.v(description, "sb.toString()");
        return description;
    }

    public static final String describe(File $this$describe, File other, String reason) {
        return buildDescription($this$describe, other, reason);
    }
}
