/*
 * Holds integer resource identifiers as compile-time constants. Callers get the literal values
 * inlined when they compile, so changing one has no effect on a caller until that caller is
 * recompiled.
 */
package unnamed;

public final class AppResourceIds {
	public static final int cardRes = 2131886633;

	public static final int menuRes = 2131886338;

	public static final int dialogRes = 2131886798;

	public static final int emptyRes = 2131886342;

	public static final int dividerRes = 2131886359;

	public static final int imageRes = 2131886357;

	public static final int colorRes = 2131886344;

	public static final int buttonRes = 2131887489;

	public static final int labelRes = 2131886355;

	public static final int iconRes = 2131886204;

	public static final int messageRes = 2131886628;

	public static final int subtitleRes = 2131886356;

	public static final int titleRes = 2131886191;

	public static final int hintRes = 2131886353;

	public static final int errorRes = 2131886352;

	public static final int tabRes = 2131886354;
}
