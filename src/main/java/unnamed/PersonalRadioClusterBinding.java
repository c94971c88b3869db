/*
 * Binds the item_personal_radio_cluster layout. inflate builds the tree, and bind finds the cover,
 * subtitle and title children by id and wraps them together with a ConstraintLayout root. A
 * missing child causes a NullPointerException that names its resource id.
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

public final class PersonalRadioClusterBinding {
    private final ConstraintLayout rootView;
    public final ImageView cover;
    public final TextView subtitle;
    public final TextView title;

    private PersonalRadioClusterBinding(ConstraintLayout rootView, ImageView cover, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static PersonalRadioClusterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the inflated view; attaching by hand then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_personal_radio_cluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static PersonalRadioClusterBinding bind(View rootView) {
        // id is updated before each lookup so the final error reports the first view that could
        // not be found.
        int id;
        id = R.id.cover;
        ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cover != null) {
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // A root that is not a ConstraintLayout fails this cast.
                    return new PersonalRadioClusterBinding((ConstraintLayout) rootView, cover, subtitle, title);
                }
            }
        }

        // Reached only after a null lookup; for example, a missing title reports R.id.title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
