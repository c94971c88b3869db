/*
 * Holds a single fixed integer identifier constant.
 */
package unnamed;

public final class ViewIdConstants {

    public static final int ID = 2131363143;
}
