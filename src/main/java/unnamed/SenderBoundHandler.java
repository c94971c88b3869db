/*
 * An event tied to one sender fixed at construction; invoke raises the base event with that sender
 * and the argument.
 */
package unnamed;

import ru.pelraro.toolkit.events.ObservableEvent;

public abstract class SenderBoundHandler<Handler, Sender, Argument> extends ObservableEvent<Handler, Sender, Argument> {
    private final Sender sender;

    public SenderBoundHandler(Sender sender) {
        this.sender = sender;
    }

    public final void invoke(Argument argument) {
        super.invoke(this.sender, argument);
    }
}
