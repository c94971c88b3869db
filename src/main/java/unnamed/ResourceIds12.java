/*
 * Declares eight int resource ids as compile-time constants, so code that reads them gets the
 * values inlined where it is compiled.
 */
package unnamed;

// Resource ids, each named after its hex value.
public final class ResourceIds12 {
    public static final int resource7f060013 = 2131099667;
    public static final int resource7f060014 = 2131099668;
    public static final int resource7f060015 = 2131099669;
    public static final int resource7f060006 = 2131099654;
    public static final int resource7f060005 = 2131099653;
    public static final int resource7f060017 = 2131099671;
    public static final int resource7f060016 = 2131099670;
    public static final int resource7f060018 = 2131099672;
}
