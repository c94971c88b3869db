/*
 * Binds the views of one feat-artist list item. inflate builds the layout, optionally adds it to
 * the parent, and passes it to bind. bind finds seven child views by ID in a fixed order and
 * stores them with the FrameLayout root. A missing child ends with a NullPointerException naming
 * that ID, so callers get either a fully filled binding or an exception.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

/** A simple Object to hold the Views in the item_feat_artist.xml layout. */

public final class ItemFeatArtistBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final View corner;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView playPause;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemFeatArtistBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout background, @NonNull View corner, @NonNull ImageView cover,
            @NonNull TextView label, @NonNull ImageView playPause, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.corner = corner;
        this.cover = cover;
        this.label = label;
        this.playPause = playPause;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the same view that was passed to bind, cast to FrameLayout.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters while the
        // returned view stays the inflated root, not the parent.
        View root = inflater.inflate(R.layout.item_feat_artist, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatArtistBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the ID of the first missing child; for
        // example, a missing cover stops the search before label is tried.
        missingId: {
            id = R.id.background;
            ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.corner;
            View corner = ViewBindings.findChildViewById(rootView, id);
            if (corner == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.playPause;
            ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here,
            // even when every child was found.
            return new ItemFeatArtistBinding((FrameLayout) rootView, background, corner, cover,
                    label, playPause, subtitle, title);
        }
        // The numeric ID is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
