package ru.pelraro.toolkit.events;

/**
 * An event that others subscribe to; its sender fires it.
 */
public abstract class ObservableEvent<Handler, Sender, Argument> extends Event<Handler, Sender, Argument> {
}
