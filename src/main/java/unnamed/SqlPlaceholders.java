/*
 * Appends comma-separated ? placeholders to a builder: n = 3 gives ?,?,?, with no comma after the
 * last, and n of zero or less appends nothing.
 */
package unnamed;

public class SqlPlaceholders {

    public static final String[] EMPTY_ARRAY = new String[0];

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static void appendPlaceholders(StringBuilder sb,
                                          int n) {
        int i = 0;

        for (; i < n; i++) {
            sb.append("?");
            if (i < n - 1) {
                sb.append(",");
            }
        }
    }
}
