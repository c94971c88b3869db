/*
 * Binds the children of an inflated playlist item layout to typed fields, so callers reach the
 * background, cover, label, play/pause button, subtitle and title without repeated lookups.
 * inflate creates the view and passes it to bind. bind resolves every child by id and builds the
 * holder, or throws naming the first missing view.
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

public final class ItemFeatPlaylistBinding {
    public final ConstraintLayout background;
    public final ImageView cover;
    public final TextView label;
    public final ImageView playPause;
    /**
     * The layout's root, cast from the bound view; exposed only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private ItemFeatPlaylistBinding(FrameLayout rootView, ConstraintLayout background, ImageView cover, TextView label, ImageView playPause, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cover = cover;
        this.label = label;
        this.playPause = playPause;
        this.subtitle = subtitle;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view to parent only when root is true. parent must be non-null in that case because addView
     * is called on it.
     */
    public static ItemFeatPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        View view = inflater.inflate(R.layout.item_feat_playlist, parent, false);
        if (root) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the children up in a fixed order and stops at the first one that is missing, so the
     * exception names that view's resource. The bound view itself must be a FrameLayout, or the
     * cast when constructing the holder throws ClassCastException.
     */
    public static ItemFeatPlaylistBinding bind(View view) {
        // holds the id of the view currently being looked up, for the error message
        int id = R.id.background;
        ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.background);
        if (background != null) {
            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
            if (cover != null) {
                id = R.id.label;
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                if (label != null) {
                    id = R.id.playPause;
                    ImageView playPause = (ImageView) ViewBindings.findChildViewById(view, R.id.playPause);
                    if (playPause != null) {
                        id = R.id.subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                        if (subtitle != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                return new ItemFeatPlaylistBinding((FrameLayout) view, background, cover, label, playPause, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id at this point.
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(view.getResources().getResourceName(id));
        throw new NullPointerException(sb.toString());
    }
}
