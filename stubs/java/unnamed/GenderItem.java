package unnamed;

/**
 * Stand-in of the VK SDK's row of a choice sheet, which the tree lacks (the gender picker's rows): the choice's id,
 * the colour attribute its title shows in when it is the current choice (0: the plain text colour) and its title.
 */
public final class GenderItem {
    private final int id;
    private final int checkColorAttr;
    private final int titleRes;

    /** The Kotlin default-argument form the picker calls: the value id and the three trailing options keep their defaults. */
    public GenderItem(int id, int checkColorAttr, int titleRes, int valueId, boolean flag, int extra, boolean flag2, int mask, Object marker) {
        this.id = id;
        this.checkColorAttr = checkColorAttr;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getCheckColorAttr() {
        return checkColorAttr;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
