/*
 * Turns an inflated item_track_recommended view into typed references for a track row: inflate
 * parses the layout, optionally adds it to a parent and hands it to bind, which looks up six
 * children in a fixed order and keeps them with the root.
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

/** Binding for the item_track_recommended layout: bind finds every view or throws. */
public final class TrackItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView cover;

    /**
     * Only bind calls this, after every view was found.
     */
    private TrackItemBinding(FrameLayout rootView, TextView name, TextView line2, TextView duration, ImageView actionButton, ImageView menuButton, ImageView cover) {
        this.rootView = rootView;
        this.name = name;
        this.line2 = line2;
        this.duration = duration;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.cover = cover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until a caller adds
        // the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's root that bind
        // expects; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_track_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run name, line2, duration, actionButton, menuButton, cover; a miss breaks out
        // with id set to that view, so with duration and cover both missing the message names only
        // duration.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new TrackItemBinding((FrameLayout) rootView, name, line2, duration, actionButton, menuButton, cover);
        }
        // getResourceName gives the package:type/name form of the failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
