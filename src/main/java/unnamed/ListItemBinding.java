/*
 * Binds an already inflated list-item layout to its cover image and two text views, failing at
 * once when any required child is absent. Callers pass the root view, and the binding keeps direct
 * references so rows need no repeated lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ListItemBinding {
    public final ImageView coverImage;
    public final TextView line2View;
    public final TextView nameView;
    private final ConstraintLayout rootView;

    private ListItemBinding(
         ConstraintLayout rootView, ImageView coverImage, TextView line2View,
        TextView nameView
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.line2View = line2View;
        this.nameView = nameView;
    }

    public static ListItemBinding bind( View rootView) {
        int id;
        // Lookups run in the order cover, line2, name, and stop at the first missing view, so id
        // ends up naming only that view and the exception reports it by resource name.
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView,R.id.cover);
        if (coverImage != null) {
            TextView line2View = (TextView) ViewBindings.findChildViewById(rootView,R.id.line2);
            if (line2View != null) {
                TextView nameView = (TextView) ViewBindings.findChildViewById(rootView,R.id.name);
                if (nameView != null) {
                    // The cast requires the root to be a ConstraintLayout; any other root type
                    // throws ClassCastException here, not the NullPointerException below.
                    return new ListItemBinding((ConstraintLayout) rootView, coverImage, line2View, nameView);
                }
                id = R.id.name;
            } else {
                id = R.id.line2;
            }
        } else {
            id = R.id.cover;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
