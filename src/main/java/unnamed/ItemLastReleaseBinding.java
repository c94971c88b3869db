/*
 * Gives typed access to the views of the item_last_release layout: a root FrameLayout plus two
 * titles, two subtitles, two image views and a badge view. Each inflate overload inflates the
 * layout and hands the root to bind, which is the one place an instance is constructed. bind
 * requires all seven ids to be found beneath the root and requires the root itself to be a
 * FrameLayout.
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

/** Binding for the item_last_release layout: bind finds every view or throws. */
public final class ItemLastReleaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView image;
    /**
     * Held as a plain View, so a view of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View badgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Only bind calls this, so every field is non-null once an instance exists.
     */
    private ItemLastReleaseBinding(FrameLayout rootView, TextView title, TextView subtitle, ImageView cover, ImageView image, View badgeView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.cover = cover;
        this.image = image;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLastReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLastReleaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the root. Attaching happens below
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_last_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLastReleaseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null breaks out. id is reassigned before each
        // lookup, so it names the view that failed. If title and subtitle resolve but cover does
        // not, the message names cover and the remaining four ids are never searched.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.badgeView;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a FrameLayout.
            return new ItemLastReleaseBinding((FrameLayout) rootView, title, subtitle, cover, image, badgeView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
