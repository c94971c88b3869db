/*
 * Holds one int constant, menuItemId, for other code to reference.
 */
package unnamed;

public final class MenuIds {
   public static final int menuItemId = 2131363249;
}
