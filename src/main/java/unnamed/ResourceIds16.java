/*
 * Holds five int attribute resource identifiers as constants, set once in a static initializer.
 */
package unnamed;

public final class ResourceIds16 {
    public static final int attr7f04064f;
    public static final int attr7f04067c;
    public static final int attr7f0406b1;
    public static final int attr7f040633;
    public static final int attr7f04053f;

    static {
        attr7f04064f = 2130970191;
        attr7f04067c = 2130970236;
        attr7f0406b1 = 2130970289;
        attr7f040633 = 2130970163;
        attr7f04053f = 2130969919;
    }
}
