/*
 * Holds ten integer string resource ids as named constants for use in code.
 */
package unnamed;

public final class StringResIds {
    public static final int STRING_7F120173 = 2131886451;
    public static final int STRING_7F120174 = 2131886452;
    public static final int STRING_7F120175 = 2131886453;
    public static final int STRING_7F120179 = 2131886457;
    public static final int STRING_7F1200CC = 2131886284;
    public static final int STRING_7F12018B = 2131886475;
    public static final int STRING_7F1200B4 = 2131886260;
    public static final int STRING_7F120177 = 2131886455;
    public static final int STRING_7F120176 = 2131886454;
    public static final int STRING_7F120178 = 2131886456;
}
