/*
 * Holds a single static method whose listener and flag arguments are both ignored.
 */
package unnamed;

public final class ViewUtils {

	// Does nothing.
	public static void apply(PlayerFactory.Listener listener, boolean changePlayer) {
	}
}
