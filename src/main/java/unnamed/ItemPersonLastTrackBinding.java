/*
 * Binds the item_person_last_track layout and holds its root FrameLayout and six children: a play
 * image, a track row view, an avatar image with a background image, and person and track name text
 * views. The inflate overloads inflate the layout and pass the root to bind. bind checks each id
 * in turn and builds the object only when all six are found. The fields are final and set once, so
 * they keep pointing at the views found at bind time.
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

/** Binding for the item_person_last_track layout: bind finds every view or throws. */
public final class ItemPersonLastTrackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView play;
    /**
     * A plain View, so a view of any type with this id passes the lookup.
     */
    @NonNull
    public final View trackRow;
    @NonNull
    public final ImageView avatarBackground;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView personNameView;
    @NonNull
    public final TextView trackNameView;

    private ItemPersonLastTrackBinding(FrameLayout rootView, ImageView play, View trackRow, ImageView avatarBackground, ImageView avatar, TextView personNameView, TextView trackNameView) {
        this.rootView = rootView;
        this.play = play;
        this.trackRow = trackRow;
        this.avatarBackground = avatarBackground;
        this.avatar = avatar;
        this.personNameView = personNameView;
        this.trackNameView = trackNameView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonLastTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonLastTrackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here, so attaching happens only through addView below. That needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_person_last_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonLastTrackBinding bind(@NonNull View rootView) {
        int id;
        // The label gives every lookup one exit: a null breaks out with id naming that view. For
        // example, a missing avatar is reported as avatar after play, trackRow and
        // avatarBackground were found.
        missingId: {
            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }
            id = R.id.trackRow;
            View trackRow = ViewBindings.findChildViewById(rootView, id);
            if (trackRow == null) {
                break missingId;
            }
            id = R.id.avatarBackground;
            ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
            if (avatarBackground == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.personNameView;
            TextView personNameView = ViewBindings.findChildViewById(rootView, id);
            if (personNameView == null) {
                break missingId;
            }
            id = R.id.trackNameView;
            TextView trackNameView = ViewBindings.findChildViewById(rootView, id);
            if (trackNameView == null) {
                break missingId;
            }
            // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
            return new ItemPersonLastTrackBinding((FrameLayout) rootView, play, trackRow, avatarBackground, avatar, personNameView, trackNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
