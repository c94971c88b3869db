/*
 * Holds a single fixed integer identifier constant.
 */
package unnamed;

public final class TextIdConstants {

    public static final int ID = 2131886243;
}
