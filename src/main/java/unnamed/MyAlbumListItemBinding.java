/*
 * Turns the item_my_album_list layout into a typed holder for its root and action button. Both
 * inflate overloads inflate the layout, may attach it to a parent, and then pass the root to bind,
 * which looks up the button or throws.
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

/** Binding for the item_my_album_list layout: bind finds every view or throws. */
public final class MyAlbumListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView actionButton;

    private MyAlbumListItemBinding(FrameLayout rootView, ImageView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAlbumListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item root, not the parent, which bind
        // needs; attaching by hand afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAlbumListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the single throw below, which names the
        // missing ID.
        missingId: {
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new MyAlbumListItemBinding((FrameLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
