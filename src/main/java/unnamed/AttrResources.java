/*
 * Int constant tables for callers elsewhere: twelve index constants with values 0 through 11,
 * declared out of numeric order, and six int arrays holding five, seven, ten, twelve, two and
 * twelve entries.
 */
package unnamed;

public final class AttrResources {

	/**
	 * The declaration order carries no meaning; each name's number is its value, so attrIndex11 is
	 * the largest and is in range only for the two twelve-entry arrays.
	 */
	public static final int attrIndex7 = 7;
	public static final int attrIndex8 = 8;
	public static final int attrIndex5 = 5;
	public static final int attrIndex4 = 4;
	public static final int attrIndex11 = 11;
	public static final int attrIndex9 = 9;
	public static final int attrIndex2 = 2;
	public static final int attrIndex6 = 6;
	public static final int attrIndex3 = 3;
	public static final int attrIndex10 = 10;
	public static final int attrIndex0 = 0;
	public static final int attrIndex1 = 1;
	/**
	 * The entries in every array here are in ascending numeric order.
	 */
	public static final int[] mixedAttrs5 = {
			16843173, 16843551, 16844359, 2130968627, 2130969194
	};
	public static final int[] appAttrs7 = {
			2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083
	};
	public static final int[] mixedAttrs10 = {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085, 2130969086,
			2130969891
	};
	public static final int[] androidAttrs12 = {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051
	};
	public static final int[] androidAttrs2 = {
			16843173, 16844052
	};
	public static final int[] mixedAttrs12 = {
			16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
			2130969206, 2130969540, 2130969609, 2130969621
	};
}
