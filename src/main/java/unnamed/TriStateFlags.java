/*
 * Holds three nullable Booleans and a plain flag. createDefault builds an instance from static
 * defaults, and isEnabled compares each nullable value against false.
 */
package unnamed;

public class TriStateFlags {
    /**
     * These defaults are private and never assigned in this class, so they stay null (false for
     * defaultFlag).
     */
    private static Boolean defaultFirst;
    private static boolean defaultFlag;
    private static Boolean defaultSecond;
    private static Boolean defaultThird;
    public final Boolean first;
    public final boolean flag;
    public final Boolean second;
    public final Boolean third;

    public TriStateFlags(Boolean f, Boolean s, Boolean t, boolean auto) {
        this.first = f;
        this.second = s;
        this.third = t;
        this.flag = auto;
    }

    public static TriStateFlags createDefault() {
        return new TriStateFlags(defaultFirst, defaultThird, defaultSecond, defaultFlag);
    }

    // enabled unless one of the three values is explicitly false
    public boolean isEnabled() {
        // v.equals(null) is false, so null counts as not false; e.g. (null, true, null) is
        // enabled, while (true, false, null) is not.
        Boolean v = false;
        if (!v.equals(this.first) && !v.equals(this.second) && !v.equals(this.third)) {
            return true;
        }
        return false;
    }
}
