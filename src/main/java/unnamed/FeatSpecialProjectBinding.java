/*
 * Binds the item_feat_special_project layout. inflate builds the view tree, and bind looks up six
 * required child views by id and wraps them together with a FrameLayout root. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout missing any of these views
 * cannot produce a binding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class FeatSpecialProjectBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout background;
    public final TextView bannerDescription;
    public final TextView bannerSubtitle;
    public final ImageView cover;
    public final TextView label;
    public final TextView title;

    private FeatSpecialProjectBinding(FrameLayout rootView, ConstraintLayout background, TextView bannerDescription, TextView bannerSubtitle, ImageView cover, TextView label, TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.bannerDescription = bannerDescription;
        this.bannerSubtitle = bannerSubtitle;
        this.cover = cover;
        this.label = label;
        this.title = title;
    }

    public static FeatSpecialProjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand afterwards, so root is the
        // inflated view itself rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_feat_special_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FeatSpecialProjectBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so the error after the chain names the view
        // that was missing.
        int id;
        id = R.id.background;
        ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.bannerDescription;
            TextView bannerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerDescription != null) {
                id = R.id.bannerSubtitle;
                TextView bannerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bannerSubtitle != null) {
                    id = R.id.cover;
                    ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (cover != null) {
                        id = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The root is cast to FrameLayout, so a layout whose root has
                                // another type fails here with ClassCastException.
                                return new FeatSpecialProjectBinding((FrameLayout) rootView, background, bannerDescription, bannerSubtitle, cover, label, title);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if the cover view is absent, id
        // still holds R.id.cover and its resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
