/*
 * Base for a callback task that, after execution, turns its stored error code into an Event and
 * passes it to the subclass through deliverResult. The owner's state is updated first, except when
 * a zero code is skipped.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class ResultIntentTask extends ClientCallback {

    public final int errorCode;
    
    public final Bundle resultBundle;

    final Callbacks owner;

    protected ResultIntentTask(Callbacks callbacks, int errorCode, Bundle bundle) {
        super(callbacks, Boolean.TRUE);
        this.owner = callbacks;
        this.errorCode = errorCode;
        this.resultBundle = bundle;
    }

    @Override
    protected final void onPostExecute(Object result) {
        int code = this.errorCode;
        PendingIntent pendingIntent;
        Event event = null;
        // With code 0, the subclass can skip delivery entirely and leave the owner's state
        // untouched; otherwise the state is updated before the event is built.
        if(code == 0) {
            if(this.shouldSkipResult()) {
                return;
            }

            Callbacks.updateState(this.owner, 1, null);
            event = new Event(8, null);
        }
        else {
            Callbacks.updateState(this.owner, 1, null);
            Bundle bundle = this.resultBundle;
            if(bundle != null) {
                // A missing bundle or key yields a null PendingIntent in the event.
                pendingIntent = (PendingIntent)bundle.getParcelable("pendingIntent");
            }
            else {
                pendingIntent = null;
            }

            event = new Event(this.errorCode, pendingIntent);
        }

        this.deliverResult(event);
    }

    @Override
    protected final void onPreExecute() {
    }

    protected abstract void deliverResult(Event event);

    protected abstract boolean shouldSkipResult();
}
