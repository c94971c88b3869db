/*
 * Holds two fixed integer identifier constants and no behaviour.
 */
package unnamed;

public final class ResourceIdConstants {
    public static final int ID_FIRST = 2131755036;
    public static final int ID_SECOND = 2131755035;
}
