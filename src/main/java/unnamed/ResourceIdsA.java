/*
 * Holds seven int resource identifiers as compile-time constants, so code that reads them gets the
 * values inlined.
 */
package unnamed;

public final class ResourceIdsA {
    public static final int resIdB = 2131755039;
    public static final int resIdD = 2131755040;
    public static final int resIdIf = 2131755041;
    public static final int resIdNew = 2131755038;
    public static final int resIdS = 2131755037;
    public static final int resIdTry = 2131755043;
    public static final int resIdV = 2131755042;
}
