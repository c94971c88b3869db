/*
 * Wraps the sleep timer dialog's layout. inflate builds dialog_sleep_timer with no parent, and
 * bind looks up its seven views in a fixed order. bind throws as soon as one view is missing,
 * naming it. The views found are cast by position into the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/** Binding for dialog_sleep_timer: bind finds every view or throws. */
public final class SleepTimerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final ImageView minusButton;
    public final TextView valueView;
    public final ImageView plusButton;
    public final TextView minutesLabel;
    public final ProgressBar progressBar;
    public final ImageView toggleButton;

    private SleepTimerBinding(LinearLayout rootView, TextView titleView, ImageView minusButton, TextView valueView,
                              ImageView plusButton, TextView minutesLabel, ProgressBar progressBar, ImageView toggleButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.minusButton = minusButton;
        this.valueView = valueView;
        this.plusButton = plusButton;
        this.minutesLabel = minutesLabel;
        this.progressBar = progressBar;
        this.toggleButton = toggleButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's
     * layout_ attributes are not applied; the dialog sets up the view itself.
     */
    public static SleepTimerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_sleep_timer, null, false));
    }

    public static SleepTimerBinding bind(View rootView) {
        // The order of this array fixes the indexes used in the constructor call below. Adding or
        // moving an id means changing both places together.
        int[] ids = {R.id.titleView, R.id.minusButton, R.id.valueView, R.id.plusButton, R.id.minutesLabel, R.id.progressBar, R.id.toggleButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing view. With minusButton absent, the message
                // names minusButton and the later ids are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each element is cast by its index. views[5] must be a ProgressBar, for example, or the
        // cast throws ClassCastException.
        return new SleepTimerBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1], (TextView) views[2],
                (ImageView) views[3], (TextView) views[4], (ProgressBar) views[5], (ImageView) views[6]);
    }
}
