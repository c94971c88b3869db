/*
 * Binds a layout with a ConstraintLayout root to its spinner and title child views, and exposes
 * them as typed fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class SpinnerTitleBinding {
    private final ConstraintLayout rootView;

    public final AppCompatSpinner spinner;

    public final TextView title;

    private SpinnerTitleBinding(ConstraintLayout rootView, AppCompatSpinner spinner,
                                TextView title) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.title = title;
    }

    public static SpinnerTitleBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a lookup fails and breaks out, id
        // names that view, and its resource name goes into a NullPointerException.
        missingId: {
            id = R.id.spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root passed in to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new SpinnerTitleBinding((ConstraintLayout) rootView, spinner, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
