/*
 * Two fixed int drawable resource ids exposed as constants.
 */
package unnamed;

public final class DrawableResourceIds {
	public static final int drawableResourceIdA = 2131231930;
	public static final int drawableResourceIdB = 2131232180;
}
