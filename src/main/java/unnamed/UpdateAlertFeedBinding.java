/*
 * Binds the fr_update_alert_feed_following layout to typed fields. inflate creates the view
 * without attaching it, optionally adds it to the parent and hands it to bind. bind looks up
 * button, description, logo and title in that order and casts the root to ConstraintLayout. If any
 * child is missing, bind throws instead of returning a partly filled binding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class UpdateAlertFeedBinding {
    public final TextView button;

    private final ConstraintLayout rootView;

    public final TextView description;

    public final ImageView logo;

    public final TextView title;

    private UpdateAlertFeedBinding(ConstraintLayout rootView, TextView button, TextView description, ImageView logo, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.logo = logo;
        this.title = title;
    }

    public static UpdateAlertFeedBinding bind(View view) {
        // id always holds the ID being looked up, so the error below names the first missing view.
        // For example, when button and description are found but logo is not, id is R.id.logo.
        int id = R.id.button;
        TextView button = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                id = R.id.logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                if (logo != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        return new UpdateAlertFeedBinding((ConstraintLayout) view, button, description, logo, title);
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static UpdateAlertFeedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so the view is not yet added to the parent. When z is
        // true, viewGroup must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.fr_update_alert_feed_following, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
