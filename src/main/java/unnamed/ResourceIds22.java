/*
 * Holds two integer resource ids, set in the static block.
 */
package unnamed;

public final class ResourceIds22 {
    public static final int resIdLarge;
    public static final int resIdSmall;

    static {
        resIdLarge = 2131165915;
        resIdSmall = 2131165914;
    }
}
