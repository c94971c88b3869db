package unnamed;

/**
 * Fixed Android style resource ids, held as int constants.
 */
public final class StyleResIds {
	public static final int styleAccent = 2131952593;
	public static final int styleButton = 2131952584;
	public static final int styleDialog = 2131952537;
}
