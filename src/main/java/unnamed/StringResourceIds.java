/*
 * Holds one integer resource id constant, named as a string id.
 */
package unnamed;

public final class StringResourceIds {
    public static final int stringId = 2131755034;
}
