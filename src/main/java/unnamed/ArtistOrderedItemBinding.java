/*
 * Turns an inflated item_artist_ordered row into typed view references. inflate builds the tree,
 * optionally adds it to the parent and passes the root to bind. bind looks up the five child views
 * in a fixed order and only wraps them when all were found.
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

/** Binding for the item_artist_ordered layout: bind finds every view or throws. */
public final class ArtistOrderedItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final TextView artistName;
    @NonNull
    public final TextView indexView;
    @NonNull
    public final ImageView cover;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ArtistOrderedItemBinding(FrameLayout rootView, ImageView playButton, ImageView likeButton, TextView artistName, TextView indexView, ImageView cover) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.likeButton = likeButton;
        this.artistName = artistName;
        this.indexView = indexView;
        this.cover = cover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistOrderedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one, and addView is never reached
        // because attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistOrderedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater make layout params for the root, while false makes
        // inflate return the root itself, which bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.item_artist_ordered, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistOrderedItemBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view. If likeButton is
        // absent, the message carries the resource name of R.id.likeButton.
        int id;
        missingId: {
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.likeButton;
            ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }
            id = R.id.artistName;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }
            id = R.id.indexView;
            TextView indexView = ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ArtistOrderedItemBinding((FrameLayout) rootView, playButton, likeButton, artistName, indexView, cover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
