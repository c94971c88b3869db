package unnamed;

/**
 * One fixed Android theme resource id, held as an int constant.
 */
public final class ThemeResIds {
	public static final int themeRes = 2131887403;
}
