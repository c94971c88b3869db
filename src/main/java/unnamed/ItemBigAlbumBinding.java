/*
 * Wraps the item_big_album layout, whose root is a RelativeLayout, and exposes four child views: a
 * play/pause image, an action image, a record label text and a cover image. inflate builds the
 * view tree and hands it to bind. bind resolves the children in order and builds the instance only
 * when all four are present; otherwise it throws a NullPointerException with the missing id's
 * name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_big_album layout: bind finds every view or throws. */
public final class ItemBigAlbumBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the given view to RelativeLayout, so another root
     * type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView playPause;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView recordLabelView;
    @NonNull
    public final ImageView coverView;

    private ItemBigAlbumBinding(RelativeLayout rootView, ImageView playPause, ImageView actionButton, TextView recordLabelView, ImageView coverView) {
        this.rootView = rootView;
        this.playPause = playPause;
        this.actionButton = actionButton;
        this.recordLabelView = recordLabelView;
        this.coverView = coverView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBigAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigAlbumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent by hand
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_big_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigAlbumBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run playPause, actionButton, recordLabelView, coverView; the first one
        // absent breaks out with id still holding its value.
        missingId: {
            id = R.id.playPause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.recordLabelView;
            TextView recordLabelView = ViewBindings.findChildViewById(rootView, id);
            if (recordLabelView == null) {
                break missingId;
            }
            id = R.id.coverView;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }
            return new ItemBigAlbumBinding((RelativeLayout) rootView, playPause, actionButton, recordLabelView, coverView);
        }
        // Reached only by a break, so id names exactly the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
