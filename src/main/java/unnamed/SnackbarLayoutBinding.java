/*
 * View binding for the snackbar layout. inflate builds the layout and optionally attaches it to a
 * parent. bind resolves the action button and the message text by id and throws if either child is
 * missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class SnackbarLayoutBinding {

    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root LinearLayout for both.
     */
    public final LinearLayout container;
    public final Button actionButton;
    public final TextView messageText;

    private SnackbarLayoutBinding(LinearLayout container, LinearLayout container2, Button snackbarAction, TextView snackbarText) {
        this.rootView = container;
        this.container = container2;
        this.actionButton = snackbarAction;
        this.messageText = snackbarText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SnackbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so the root view itself is bound in both
        // cases. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.snackbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SnackbarLayoutBinding bind(View rootView) {
        // The root itself must be a LinearLayout; any other view type fails this cast.
        LinearLayout container = (LinearLayout) rootView;
        Button snackbarAction = (Button) ViewBindings.findChildViewById(rootView, R.id.snackbar_action);
        if (snackbarAction != null) {
            TextView snackbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.snackbar_text);
            if (snackbarText != null) {
                return new SnackbarLayoutBinding(container, container, snackbarAction, snackbarText);
            }
        }

        // Names the first id that was not found: snackbar_action when the button lookup failed,
        // otherwise snackbar_text.
        String missingName = rootView.getResources().getResourceName(snackbarAction != null ? R.id.snackbar_text : R.id.snackbar_action);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
