/*
 * Wraps the item_playlist_list_simple layout, whose root FrameLayout is the only view it exposes.
 * The inflate overloads inflate the layout and forward the root to bind. bind has no child views
 * to look up, so it only checks the root for null and casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_playlist_list_simple layout: bind finds every view or throws. */
public final class ItemPlaylistListSimpleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemPlaylistListSimpleBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistListSimpleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent provides the layout params. It must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.item_playlist_list_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistListSimpleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than FrameLayout throws ClassCastException here.
        return new ItemPlaylistListSimpleBinding((FrameLayout) rootView);
    }
}
