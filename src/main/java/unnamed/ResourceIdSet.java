/*
 * Declares fourteen int constants named as resource identifiers, with no methods, acting only as a
 * holder of these values.
 */
package unnamed;

public final class ResourceIdSet {
    /**
     * Each field is a static final int set from a literal, so Java inlines its value at every use.
     * Callers must be recompiled if a value changes.
     */
    public static final int resId7f120016 = 2131886102;
    public static final int resId7f120008 = 2131886088;
    public static final int resId7f120009 = 2131886089;
    public static final int resId7f120011 = 2131886097;
    public static final int resId7f120010 = 2131886096;
    public static final int resId7f12000a = 2131886090;
    public static final int resId7f12000e = 2131886094;
    public static final int resId7f120007 = 2131886087;
    public static final int resId7f120012 = 2131886098;
    public static final int resId7f12000f = 2131886095;
    public static final int resId7f120002 = 2131886082;
    public static final int resId7f12000c = 2131886092;
    public static final int resId7f12000b = 2131886091;
    public static final int resId7f12000d = 2131886093;
}
