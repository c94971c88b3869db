/*
 * Holds one int constant, themeRes, read by code elsewhere.
 */
package unnamed;

public final class Styles {

	public static final int themeRes = 2131952992;
}
