/*
 * Returns the string form of ko2.f, or null when that class cannot be loaded.
 */
package unnamed;

public final class SafeStringHelper {
    public static String toStringOrNull(){
        String version = null;
        try {
            version = ko2.f.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return version;
    }
}
