/*
 * Holds two fixed layout resource identifiers as int constants.
 */
package unnamed;

public final class LayoutIds2 {
   public static final int DIALOG_LAYOUT = 2130903063;
   public static final int ITEM_LAYOUT = 2130903050;
}
