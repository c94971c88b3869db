package ru.pelraro.toolkit.events;

/**
 * An event that a sender fires with an argument: invoke hands both to every handler through
 * notifyHandler, which each event implements for its handler type.
 */
public abstract class Event<Handler, Sender, Argument> extends EventSource<Handler> {
    protected abstract void notifyHandler(Handler handler, Sender sender, Argument args);

    public void invoke(Sender sender, Argument args) {
        for (Handler handler : getHandlers()) {
            notifyHandler(handler, sender, args);
        }
    }
}
