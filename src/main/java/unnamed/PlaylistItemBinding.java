/*
 * Holds the five child views of item_playlist_recommended under its FrameLayout root. Both inflate
 * forms end in bind, which looks up each child by id in declaration order and passes them to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so a returned binding has every field set.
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

/** Binding for the item_playlist_recommended layout: bind finds every view or throws. */
public final class PlaylistItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView playlistName;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tracksCount;

    private PlaylistItemBinding(FrameLayout rootView, TextView playlistName, ImageView actionButton, ImageView cover, TextView nameView, TextView tracksCount) {
        this.rootView = rootView;
        this.playlistName = playlistName;
        this.actionButton = actionButton;
        this.cover = cover;
        this.nameView = nameView;
        this.tracksCount = tracksCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so parent only supplies
        // layout params. The explicit addView does the attaching, and a true attachToParent with a
        // null parent would fail there.
        View root = inflater.inflate(R.layout.item_playlist_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break out of this block leaves id at
        // the missing view for the message built after it.
        missingId: {
            id = R.id.playlistName;
            TextView playlistName = ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.tracksCount;
            TextView tracksCount = ViewBindings.findChildViewById(rootView, id);
            if (tracksCount == null) {
                break missingId;
            }
            // The root cast assumes the layout's top view is a FrameLayout; any other type throws
            // ClassCastException here, after all children were found.
            return new PlaylistItemBinding((FrameLayout) rootView, playlistName, actionButton, cover, nameView, tracksCount);
        }
        // Example: when playlistName and actionButton are found but cover is not, id holds
        // R.id.cover and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
