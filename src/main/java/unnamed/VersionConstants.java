/*
 * Holds a fixed version code, kept in its decimal string form.
 */
package unnamed;

public final class VersionConstants {
    public static final String VERSION_CODE = Integer.toString(5014003);

    public VersionConstants() {
    }
}
