/*
 * Delivers events to the subscribers registered for the event's exact type, each on the executor
 * given at registration. Until drainPending is called, posted events are held in a queue.
 * drainPending switches the bus to immediate delivery and then replays the held events in the
 * order they were posted. register and the queue switch synchronize on the bus, while delivery
 * iterates a ConcurrentHashMap view outside the lock, so registering during delivery does not
 * throw.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus2 implements EventRegistry, EventDispatcher {
    private final Executor executor;
    /**
     * Non-null while delivery has not started; set to null by drainPending.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque();
    private final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> listenersByType = new HashMap();

    EventBus2(Executor executor) {
        this.executor = executor;
    }

    private synchronized Set<Map.Entry<Subscriber<Object>, Executor>> getListeners(Event<?> event) {
        Map<Subscriber<Object>, Executor> map;
        map = this.listenersByType.get(event.getType());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void dispatch(final Map.Entry<Subscriber<Object>, Executor> entry, final Event<?> event) {
        ((Subscriber) entry.getKey()).onEvent(event);
    }

    /**
     * Sets the queue to null under the lock before replaying, so the replayed post calls deliver
     * directly instead of queueing again. A second call finds null and does nothing.
     */
    void drainPending() {
        Queue<Event<?>> queue;
        synchronized (this) {
            queue = this.pendingEvents;
            if (queue != null) {
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator<Event<?>> it = queue.iterator();
            while (it.hasNext()) {
                post(it.next());
            }
        }
    }

    @Override // unnamed.EventRegistry
    public <T> void register(Class<T> cls, Subscriber<? super T> subscriber) {
        register(cls, this.executor, subscriber);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> void register(Class<T> cls, Executor executor, Subscriber<? super T> subscriber) {
        Preconditions4.checkNotNull(cls);
        Preconditions4.checkNotNull(subscriber);
        Preconditions4.checkNotNull(executor);
        if (!this.listenersByType.containsKey(cls)) {
            this.listenersByType.put(cls, new ConcurrentHashMap());
        }
        // Keyed by subscriber, so registering the same subscriber again for a type replaces its
        // executor rather than adding a second delivery.
        this.listenersByType.get(cls).put((Subscriber) subscriber, executor);
    }

    public void post(final Event<?> event) {
        Preconditions4.checkNotNull(event);
        synchronized (this) {
            Queue<Event<?>> queue = this.pendingEvents;
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        // The lookup uses exactly event.getType(), so subscribers registered for a supertype are
        // not reached.
        Iterator<Map.Entry<Subscriber<Object>, Executor>> it = getListeners(event).iterator();
        while (it.hasNext()) {
            final Map.Entry<Subscriber<Object>, Executor> next = it.next();
            next.getValue().execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    dispatch(next, event);
                }
            });
        }
    }
}
