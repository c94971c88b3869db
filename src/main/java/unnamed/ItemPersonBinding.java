/*
 * Binds the item_person layout and exposes its root FrameLayout and six child views: a primary
 * action view, two image buttons, position and name text views, and an avatar. inflate builds the
 * view tree and forwards the root to bind. bind can also be called on a tree inflated elsewhere.
 * An instance exists only after all six ids resolve beneath the root, so its final fields never
 * hold null.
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

/** Binding for the item_person layout: bind finds every view or throws. */
public final class ItemPersonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A plain View, so a view of any type that carries this id is accepted.
     */
    @NonNull
    public final View primaryAction;
    @NonNull
    public final ImageView playTrackButton;
    @NonNull
    public final ImageView openButton;
    @NonNull
    public final TextView positionView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView avatar;

    private ItemPersonBinding(FrameLayout rootView, View primaryAction, ImageView playTrackButton, ImageView openButton, TextView positionView, TextView nameView, ImageView avatar) {
        this.rootView = rootView;
        this.primaryAction = primaryAction;
        this.playTrackButton = playTrackButton;
        this.openButton = openButton;
        this.positionView = positionView;
        this.nameView = nameView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params that match the parent, while attaching stays
        // under this method's control. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first miss. If playTrackButton is missing, id is
        // R.id.playTrackButton at the break, the message names it, and openButton through avatar
        // are never searched.
        missingId: {
            id = R.id.primaryAction;
            View primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }
            id = R.id.playTrackButton;
            ImageView playTrackButton = ViewBindings.findChildViewById(rootView, id);
            if (playTrackButton == null) {
                break missingId;
            }
            id = R.id.openButton;
            ImageView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.positionView;
            TextView positionView = ViewBindings.findChildViewById(rootView, id);
            if (positionView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            // Throws ClassCastException when the root view is not a FrameLayout.
            return new ItemPersonBinding((FrameLayout) rootView, primaryAction, playTrackButton, openButton, positionView, nameView, avatar);
        }
        // Only a failed lookup reaches this line. The resource name of id makes the exception say
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
