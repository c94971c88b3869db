/*
 * Wraps the item_one_playlist layout so that a root FrameLayout and five child views are reachable
 * as typed fields: three text views, a cover image and a background view. Both inflate overloads
 * feed bind. bind either returns a fully populated instance or throws an exception naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_one_playlist layout: bind finds every view or throws. */
public final class ItemOnePlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView owner;
    @NonNull
    public final ImageView cover;
    /**
     * Typed as View, so the background id may belong to any view class.
     */
    @NonNull
    public final View background;

    private ItemOnePlaylistBinding(FrameLayout rootView, TextView title, TextView subtitle, TextView owner, ImageView cover, View background) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.owner = owner;
        this.cover = cover;
        this.background = background;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root carries no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnePlaylistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true it must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_one_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnePlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id is the one that was not found. For
        // example, a missing owner view leaves id at R.id.owner, and cover and background are
        // never looked up.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.owner;
            TextView owner = ViewBindings.findChildViewById(rootView, id);
            if (owner == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            // Reached only when all five views are non-null. The root must be a FrameLayout or the
            // cast throws.
            return new ItemOnePlaylistBinding((FrameLayout) rootView, title, subtitle, owner, cover, background);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
