/*
 * Wraps the simple artist list row, a LinearLayout holding a click area, a title and an avatar
 * image, in a holder with one typed field for each. inflate creates the views and hands the root
 * to bind. bind finds the three children in order and fails on the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_simple_artist_list layout: bind finds every view or throws. */
public final class ItemSimpleArtistListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout clickArea;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView avatarView;

    private ItemSimpleArtistListBinding(LinearLayout rootView, FrameLayout clickArea, TextView title, ImageView avatarView) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.title = title;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleArtistListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleArtistListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params suited to that parent, while addView below decides whether it is attached.
        View root = inflater.inflate(R.layout.item_simple_artist_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleArtistListBinding bind(@NonNull View rootView) {
        // Tracks the id being tested so the error names exactly the view that was missing. For
        // example, a layout without avatarView fails only after clickArea and title were found.
        int id;
        missingId: {
            id = R.id.clickArea;
            FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, because the holder assumes the inflated
            // layout's top view is the LinearLayout.
            return new ItemSimpleArtistListBinding((LinearLayout) rootView, clickArea, title, avatarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
