/*
 * Holds attribute resource id tables for several styleables, each array listing the attributes one
 * styleable reads, plus an index constant into one of them.
 */
package unnamed;

public final class CoreStyleables {
  /**
   * Index into the ChipGroup array; with a one-entry array, 0 is its only valid position.
   */
  public static final int ChipGroup_singleSelection = 0;
  public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359,
      2130968627, 2130969194};
  public static final int[] Chip = new int[]{
      2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
  public static final int[] CollapsingToolbarLayout_CollapsingToolbarLayout = new int[]{16844082,
      16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086, 2130969891};
  public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170,
      16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] GradientColorItem = new int[]{16843173, 16844052};
  public static final int[] ChipGroup = new int[]{2130969664};
}
