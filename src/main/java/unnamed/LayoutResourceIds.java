/*
 * Holds fixed integer ids under short names, with no behaviour of its own. Every value is
 * distinct, and the values are not in name order.
 */
package unnamed;

/**
 * The fields are static final int compile-time constants, so Java copies their values into each
 * class that reads them. Changing a value here therefore needs those classes recompiled as well.
 */
public final class LayoutResourceIds {
    public static final int layoutA = 2131558699;
    public static final int layoutB = 2131558448;
    public static final int layoutC = 2131558700;
    public static final int layoutD = 2131558449;
    public static final int layoutF = 2131558696;
    public static final int layoutFor2 = 2131558695;
    public static final int layoutG = 2131558717;
    public static final int layoutH = 2131558722;
    public static final int layoutIf3 = 2131558450;
    public static final int layoutK = 2131558714;
    public static final int layoutM = 2131558460;
    public static final int layoutN = 2131558723;
    public static final int layoutNew3 = 2131558447;
    public static final int layoutP = 2131558724;
    public static final int layoutQ = 2131558698;
    public static final int layoutR = 2131558694;
    public static final int layoutS = 2131558446;
    public static final int layoutT = 2131558715;
    public static final int layoutTry2 = 2131558458;
    public static final int layoutU = 2131558729;
    public static final int layoutV = 2131558451;
    public static final int layoutW = 2131558719;
    public static final int layoutX = 2131558459;
    public static final int layoutY = 2131558728;
    public static final int layoutZ = 2131558725;
}
