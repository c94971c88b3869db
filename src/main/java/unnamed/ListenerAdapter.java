/*
 * Lets a ResultListener be registered as a Callbacks.Listener by passing each event straight
 * through, unchanged.
 */
package unnamed;

final class ListenerAdapter implements Callbacks.Listener {
    final ResultListener listener;

    ListenerAdapter(final ResultListener resultListener) {
        super();
        this.listener = resultListener;
    }

    @Override
    public final void onResult(final Event event) {
        this.listener.onResult(event);
    }
}
