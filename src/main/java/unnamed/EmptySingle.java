/*
 * Single shared instance whose get() always returns null and whose subscriptions are passed
 * straight to e31.complete.
 */
package unnamed;

public final class EmptySingle extends nk1<Object> implements io4<Object> {

	public static final nk1<Object> instance = new EmptySingle();

	private EmptySingle() {
	}

	@Override
	public Object get() {
		return null;
	}

	@Override
	public void subscribeActual(xf5<? super Object> observer) {
		e31.complete(observer);
	}
}
