/*
 * Holds three integer resource id constants, named as view ids.
 */
package unnamed;

public final class ViewResourceIds {
    public static final int thirdId = 2131362348;
    public static final int firstId = 2131363147;
    public static final int secondId = 2131362911;
}
