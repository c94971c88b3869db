/*
 * Inflates or wraps the activity_migration layout and looks up its six required children, failing
 * at once if any one is missing. The views are kept in final public fields, together with the root
 * cast to CoordinatorLayout, for the activity to toggle between the progress and message states.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/**
 * Holds the views of the activity_migration layout that MigrationActivity uses: the logo, the progress shown while
 * the migration runs (messageView) and the message with its Continue button shown after it (contentView).
 */
public final class MigrationBinding {
    public final CoordinatorLayout root;

    public final ImageView logo;

    public final LinearLayout messageView;

    public final ProgressBar progress;

    public final LinearLayout contentView;

    public final TextView message;

    public final TextView continueButton;

    private MigrationBinding(CoordinatorLayout root, ImageView logo, LinearLayout messageView, ProgressBar progress,
                             LinearLayout contentView, TextView message, TextView continueButton) {
        this.root = root;
        this.logo = logo;
        this.messageView = messageView;
        this.progress = progress;
        this.contentView = contentView;
        this.message = message;
        this.continueButton = continueButton;
    }

    public static MigrationBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent and is not attached, so the caller must still
        // add the root, for example as the content view.
        return bind(layoutInflater.inflate(R.layout.activity_migration, null, false));
    }

    /**
     * Throws NullPointerException naming the first view that the layout lacks.
     */
    public static MigrationBinding bind(View view) {
        // The order of these ids must match the indexes used in the constructor call below;
        // views[0] is the logo, views[5] the continue button.
        int[] ids = {R.id.logo, R.id.messageView, R.id.progress, R.id.contentView, R.id.message, R.id.continueButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full name of the missing id, so the message says which
                // view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must itself be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        return new MigrationBinding((CoordinatorLayout) view, (ImageView) views[0], (LinearLayout) views[1],
                (ProgressBar) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
