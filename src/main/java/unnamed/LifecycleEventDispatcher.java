/*
 * Exposes a LifecycleRegistry and feeds it events posted through MainThread, releasing the target
 * object when ON_DESTROY arrives.
 */
package unnamed;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class LifecycleEventDispatcher implements LifecycleOwner {
    private Object target;
    private LifecycleRegistry registry;
    private Releaser releaser;

    private void dispatchEvent(final Lifecycle.Event event) {
        // Every state except DESTROYED is at least INITIALIZED, so events that arrive after
        // destruction are dropped.
        if (!this.registry.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The release happens before the registry moves to DESTROYED.
            this.releaser.release(this.target);
        }
        this.registry.handleLifecycleEvent(event);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }

    public void handleEvent(final Lifecycle.Event event) {
        MainThread.post(() -> dispatchEvent(event));
    }

}
