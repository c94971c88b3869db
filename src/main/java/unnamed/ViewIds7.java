/*
 * Holds view id constants for lookups elsewhere.
 */
package unnamed;

// View resource ids, named by their value.
public final class ViewIds7 {
    public static final int ID_7F0A01BD;
    public static final int ID_7F0A0261;
    public static final int ID_7F0A03D9;
    public static final int ID_7F0A0513;
    public static final int ID_7F0A01B9;
    public static final int ID_7F0A01B2;
    public static final int ID_7F0A04B9;
    public static final int ID_7F0A049E;
    public static final int ID_7F0A0512;

    static {
        ID_7F0A01BD = 2131362237;
        ID_7F0A0261 = 2131362401;
        ID_7F0A03D9 = 2131362777;
        ID_7F0A0513 = 2131363091;
        ID_7F0A01B9 = 2131362233;
        ID_7F0A01B2 = 2131362226;
        ID_7F0A04B9 = 2131363001;
        ID_7F0A049E = 2131362974;
        ID_7F0A0512 = 2131363090;
    }
}
