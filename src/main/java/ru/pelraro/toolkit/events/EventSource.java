package ru.pelraro.toolkit.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handler list behind the app's events (written from its users: PlayerBase.copyHandlersFrom
 * moves this {@code handlers} field between players; Kotlin callers use {@code +=} and {@code -=}).
 */
public class EventSource<Handler> {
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
