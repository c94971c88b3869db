/*
 * Forwards each message it receives to the owner's handleEvent; the given looper goes to the
 * superclass constructor.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

final class EventHandler extends LooperHandler {
    private final MessageReceiver owner;

    EventHandler(MessageReceiver owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.owner.handleEvent(msg);
    }
}
