/*
 * Holds the container and playPause views of playlist_list_item under its FrameLayout root.
 * inflate builds the tree and hands it to bind, which checks container first and playPause second.
 * The first one not found is named in a NullPointerException; otherwise the private constructor
 * stores both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the playlist_list_item layout: bind finds every view or throws. */
public final class PlaylistListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView playPause;

    private PlaylistListItemBinding(FrameLayout rootView, FrameLayout container, ImageView playPause) {
        this.rootView = rootView;
        this.container = container;
        this.playPause = playPause;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attaching happens through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.playlist_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was missing.
        missingId: {
            // Checked first: if both views are missing, only container is named in the exception.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.playPause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }
            // The root cast assumes a FrameLayout at the top of the layout; another type throws
            // ClassCastException here.
            return new PlaylistListItemBinding((FrameLayout) rootView, container, playPause);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
