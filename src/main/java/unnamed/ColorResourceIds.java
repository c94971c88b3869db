/*
 * Three fixed int color resource ids exposed as constants.
 */
package unnamed;

public final class ColorResourceIds {
	public static final int colorResourceIdA = 2131100455;
	public static final int colorResourceIdB = 2131100584;
	public static final int colorResourceIdC = 2131100463;
}
