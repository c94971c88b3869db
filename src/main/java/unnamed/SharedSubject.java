/*
 * Holds one process-wide EventBus, created when the class loads and returned to every caller of
 * getSubject.
 */
package unnamed;

public final class SharedSubject {
	private static final EventBus<Object> subject = new EventBus<>();

	public static final EventBus<Object> getSubject() {
		return subject;
	}
}
