package ru.pelraro.toolkit.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handlers of one event. A handler is added once (+=) and removed (-=); a handler list is
 * copied on write, so handlers may come and go while an event is being delivered.
 */
public abstract class EventSource<Handler> {
    private CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();

    public final void plusAssign(Handler handler) {
        handlers.addIfAbsent(handler);
    }

    public final void minusAssign(Handler handler) {
        handlers.remove(handler);
    }

    protected final Iterable<Handler> getHandlers() {
        return handlers;
    }
}
