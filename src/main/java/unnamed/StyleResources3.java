/*
 * Holds style resource ids as compile-time int constants, so their values are inlined into
 * callers.
 */
package unnamed;

public final class StyleResources3 {

    public static final int styleBase = 2131952596;

    public static final int styleAccent = 2131952634;

    public static final int styleDialog = 2131952637;

    public static final int styleCard = 2131952580;

    public static final int styleDefault = 2131952548;
}
