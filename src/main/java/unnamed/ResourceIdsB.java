/*
 * Holds fifteen int resource identifiers as compile-time constants. As static final ints with
 * constant values, they are inlined into every class that reads them, so changing one means
 * recompiling those classes as well.
 */
package unnamed;

public final class ResourceIdsB {
    public static final int resIdA = 2131886249;
    public static final int resIdB = 2131886237;
    public static final int resIdC = 2131886250;
    public static final int resIdD = 2131886238;
    public static final int resIdF = 2131886247;
    public static final int resIdFor = 2131886246;
    public static final int resIdIf = 2131886239;
    public static final int resIdM = 2131886244;
    public static final int resIdNew = 2131886236;
    public static final int resIdQ = 2131886248;
    public static final int resIdR = 2131886245;
    public static final int resIdS = 2131886235;
    public static final int resIdTry = 2131886241;
    public static final int resIdV = 2131886240;
    public static final int resIdX = 2131886242;
}
