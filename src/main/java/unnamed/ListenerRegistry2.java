/*
 * Process-wide singleton holding a set of StringPair4 listeners, created lazily on first
 * getInstance call. getListeners returns an unmodifiable view of that same set rather than a copy,
 * so later changes to the set show through the view.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry2 {
    private static volatile ListenerRegistry2 instance;
    private final Set<StringPair4> listeners = new HashSet<>();

    ListenerRegistry2() {
    }

    /**
     * Double-checked locking. The volatile field lets a thread see a fully built instance without
     * locking. The recheck inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static ListenerRegistry2 getInstance() {
        ListenerRegistry2 created;
        ListenerRegistry2 existing = instance;
        if (existing != null) {
            return existing;
        }
        synchronized (ListenerRegistry2.class) {
            created = instance;
            if (created == null) {
                created = new ListenerRegistry2();
                instance = created;
            }
        }
        return created;
    }

    Set<StringPair4> getListeners() {
        Set<StringPair4> unmodifiableSet;
        synchronized (this.listeners) {
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
