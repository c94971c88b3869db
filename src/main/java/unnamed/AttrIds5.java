/*
 * Holds constant integer id arrays together with constants naming each id's position in its array,
 * so code that reads values back by position can use a name instead of a raw offset. Each array is
 * listed in ascending order, and each index constant equals the zero-based position of the id it
 * names.
 */
package unnamed;

// Attribute id arrays and the indices of the attributes within them.
public final class AttrIds5 {
  /**
   * Two ids with no index constants of their own, so callers address them by position 0 and 1.
   */
  public static final int[] attrsSmall = new int[] {2130969522, 2130969578};

  /**
   * The index constants below must stay in step with this order; inserting or reordering an id
   * shifts every later position.
   */
  public static final int[] attrsCommon = new int[] {
      16843173, 16843551, 16844359, 2130968627, 2130969194
  };

  public static final int attrsCommonIndex0 = 0;

  public static final int attrsCommonIndex1 = 1;

  public static final int attrsCommonIndex2 = 2;

  public static final int attrsCommonIndex3 = 3;

  public static final int attrsCommonIndex4 = 4;

  /**
   * Seven consecutive values, so attrsRingIndexN matches the Nth id counting from zero.
   */
  public static final int[] attrsRing = new int[] {
      2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083
  };

  public static final int attrsRingIndex0 = 0;

  public static final int attrsRingIndex1 = 1;

  public static final int attrsRingIndex2 = 2;

  public static final int attrsRingIndex3 = 3;

  public static final int attrsRingIndex4 = 4;

  public static final int attrsRingIndex5 = 5;

  public static final int attrsRingIndex6 = 6;

  /**
   * Ten ids; index constants 0 through 9 cover every slot.
   */
  public static final int[] attrsExtended = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085,
      2130969086, 2130969891
  };

  public static final int attrsExtendedIndex0 = 0;

  public static final int attrsExtendedIndex1 = 1;

  public static final int attrsExtendedIndex2 = 2;

  public static final int attrsExtendedIndex3 = 3;

  public static final int attrsExtendedIndex4 = 4;

  public static final int attrsExtendedIndex5 = 5;

  public static final int attrsExtendedIndex6 = 6;

  public static final int attrsExtendedIndex7 = 7;

  public static final int attrsExtendedIndex8 = 8;

  public static final int attrsExtendedIndex9 = 9;

  /**
   * Twelve ids, addressed by attrsLayoutIndex0 through attrsLayoutIndex11.
   */
  public static final int[] attrsLayout = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
  };

  public static final int attrsLayoutIndex0 = 0;

  public static final int attrsLayoutIndex1 = 1;

  public static final int attrsLayoutIndex2 = 2;

  public static final int attrsLayoutIndex3 = 3;

  public static final int attrsLayoutIndex4 = 4;

  public static final int attrsLayoutIndex5 = 5;

  public static final int attrsLayoutIndex6 = 6;

  public static final int attrsLayoutIndex7 = 7;

  public static final int attrsLayoutIndex8 = 8;

  public static final int attrsLayoutIndex9 = 9;

  public static final int attrsLayoutIndex10 = 10;

  public static final int attrsLayoutIndex11 = 11;

  /**
   * Shares its first id with attrsCommon, but positions are per array: that id is attrsPairIndex0
   * here and attrsCommonIndex0 there.
   */
  public static final int[] attrsPair = new int[] {16843173, 16844052};

  public static final int attrsPairIndex0 = 0;

  public static final int attrsPairIndex1 = 1;
}
