/*
 * Inflates or wraps a feed row layout and exposes its root ConstraintLayout plus five required
 * child views as final fields. Callers either use inflate, which builds the view tree and can
 * attach it to a parent, or call bind on a view that is already inflated. Both paths end in bind,
 * which looks up each child by ID before the private constructor runs.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class AlbumFeedItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final TextView albumInfo;

    @NonNull
    public final TextView albumName;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView menuButton;

    private AlbumFeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton,
                                 @NonNull TextView albumInfo, @NonNull TextView albumName, @NonNull ImageView cover,
                                 @NonNull ImageView menuButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.albumInfo = albumInfo;
        this.albumName = albumName;
        this.cover = cover;
        this.menuButton = menuButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumFeedItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView makes inflate return the row
        // view itself. Passing true to inflate would return the parent instead, and bind would
        // then cast the wrong view.
        View root = inflater.inflate(R.layout.item_updates_feed_event_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumFeedItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first missing view. For example, with action_button present and
        // album_info absent, the error names album_info.
        missingId: {
            id = R.id.action_button;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.album_info;
            TextView albumInfo = ViewBindings.findChildViewById(rootView, id);
            if (albumInfo == null) {
                break missingId;
            }

            id = R.id.album_name;
            TextView albumName = ViewBindings.findChildViewById(rootView, id);
            if (albumName == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new AlbumFeedItemBinding((ConstraintLayout) rootView, actionButton, albumInfo, albumName, cover,
                    menuButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
