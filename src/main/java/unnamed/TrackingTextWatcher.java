/*
 * Reports edits of a text field. Each text change that removes or inserts at least one character
 * calls track on the listener with the fixed element and the optional mode given at construction;
 * the before and after hooks do nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

public final class TrackingTextWatcher implements TextWatcher {
    /**
     * May be null, unlike the other two arguments, and is passed to track as is.
     */
    private final Scheduler.Mode analyticsTracker;
    private final TrackingListener elementsTracker;
    private final TrackingListener.TrackingElement trackingElement;

    public TrackingTextWatcher(TrackingListener.TrackingElement trackingElement, TrackingListener elementsTracker, Scheduler.Mode analyticsTracker) {
        Intrinsics.checkNotNullParameter(trackingElement, "trackingElement");
        Intrinsics.checkNotNullParameter(elementsTracker, "elementsTracker");
        this.trackingElement = trackingElement;
        this.elementsTracker = elementsTracker;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override
    // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
    }

    @Override
    // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
        // before is the number of replaced characters and after the number inserted. Typing one
        // letter gives 0 and 1 and is tracked; a change with both at 0 is not.
        if (before > 0 || after > 0) {
            this.elementsTracker.track(this.trackingElement, this.analyticsTracker);
        }
    }

    /**
     * Kotlin default-argument constructor: when bit 4 is set, the third argument is replaced by
     * null.
     */
    public /* synthetic */ TrackingTextWatcher(TrackingListener.TrackingElement trackingElement, TrackingListener elementsTracker, Scheduler.Mode routeCallback, int bit, DefaultConstructorMarker marker) {
        this(trackingElement, elementsTracker, (bit & 4) != 0 ? null : routeCallback);
    }
}
