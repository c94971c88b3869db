/*
 * Inflates the item_album_chart_vertical layout, or wraps one already inflated, and exposes its
 * root FrameLayout plus five child views as final fields. Both inflate overloads end in bind. bind
 * looks each child up by id in a fixed order and passes them all to the private constructor, so an
 * instance exists only once every view was found. A missing view stops construction with a
 * NullPointerException naming that id.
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

/** Binding for the item_album_chart_vertical layout: bind finds every view or throws. */
public final class ItemAlbumChartVerticalBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the given view to FrameLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView position;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private ItemAlbumChartVerticalBinding(FrameLayout rootView, ImageView actionButton, TextView position, ImageView cover, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.position = position;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumChartVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given a parent's layout params nor attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumChartVerticalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching always
        // happens in the addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_album_chart_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumChartVerticalBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the first view
        // not found; if both cover and title are absent, the message names cover.
        missingId: {
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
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
            return new ItemAlbumChartVerticalBinding((FrameLayout) rootView, actionButton, position, cover, title, subtitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
