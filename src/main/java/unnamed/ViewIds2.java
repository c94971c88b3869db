/*
 * Holds two integer view id constants, assigned once in a static initializer.
 */
package unnamed;

public final class ViewIds2 {
    public static final int actionButtonId;
    public static final int menuButtonId;

    static {
        actionButtonId = 2131362445;
        menuButtonId = 2131362347;
    }
}
