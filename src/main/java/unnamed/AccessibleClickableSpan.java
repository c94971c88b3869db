/*
 * Turns a click on a text span into an action call on the listener, passing this span's id in a
 * Bundle so the listener can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    private final int spanId;
    private final SpanActionListener listener;
    private final int actionId;

    public AccessibleClickableSpan(int spanId, SpanActionListener listener, final int actionId) {

        this.spanId = spanId;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        // The id is stored under a fixed key, so whatever handles the action must read that same
        // key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.onAction(actionId, bundle);
    }
}
