/*
 * Holds named int constants for code to refer to by name instead of repeating the literal values;
 * no two constants here share a value.
 */
package unnamed;

/**
 * Each field is a static final int initialised with a literal, so it is a compile-time constant
 * that javac copies into every class that reads it. Changing a value here only reaches those
 * classes after they are recompiled too.
 */
public final class ResourceIds9 {
    public static final int actionBarId = 2131886586;
    public static final int backgroundId = 2131886218;
    public static final int colorId = 2131886591;
    public static final int dividerId = 2131886219;
    public static final int footerId = 2131886577;
    public static final int formId = 2131886576;
    public static final int groupId = 2131886607;
    public static final int headerId = 2131886673;
    public static final int iconId = 2131886225;
    public static final int keyId = 2131886605;
    public static final int menuId = 2131886574;
    public static final int newId = 2131886217;
    public static final int queryId = 2131886580;
    public static final int rowId = 2131886575;
    public static final int summaryId = 2131886199;
    public static final int titleId = 2131886606;
    public static final int toolbarId = 2131886418;
    public static final int valueId = 2131886345;
    public static final int widthId = 2131886608;
    public static final int xmlId = 2131886495;
}
