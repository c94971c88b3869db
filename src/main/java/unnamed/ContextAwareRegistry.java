/*
 * Passes the current Context to ContextInitializer listeners: attach stores it and initializes
 * each one, register initializes a newcomer at once when a context is held, and detach clears it
 * but keeps listeners for the next attach.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareRegistry  {

    private final Set<ContextInitializer> listeners = new CopyOnWriteArraySet<ContextInitializer>();

    private volatile Context context;

    public ContextAwareRegistry() {
    }

    public void attach( Context activity) {
        context = activity;
        Iterator<ContextInitializer> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().initialize(activity);
        }
    }

    public void detach() {
        context = null;
    }

    public void register( ContextInitializer commit) {

        // Read once into a local so a concurrent detach can't null it between the check and the
        // call.
        Context activity = context;
        if (activity != null) {
            commit.initialize(activity);
        }
        listeners.add(commit);
    }
}
