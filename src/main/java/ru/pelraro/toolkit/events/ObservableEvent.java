package ru.pelraro.toolkit.events;

/**
 * An event that tells each of its handlers, in the order they were added, through
 * {@link #notifyHandler}; written from its subclasses (SenderBoundHandler, PlayerBase's events).
 */
public abstract class ObservableEvent<Handler, Sender, Argument> extends EventSource<Handler> {

    protected abstract void notifyHandler(Handler handler, Sender sender, Argument argument);

    public void invoke(Sender sender, Argument argument) {
        for (Handler handler : getHandlers()) {
            notifyHandler(handler, sender, argument);
        }
    }
}
