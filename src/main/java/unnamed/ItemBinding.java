/*
 * Wraps an already inflated view whose root is a FrameLayout and finds a badge view and title and
 * subtitle texts below it. Only bind creates instances; this binding has no inflate method, so the
 * caller supplies the inflated tree.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/** Binding for the item_settings_change_theme layout: bind finds every view or throws. */
public final class ItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View badgeView;
    public final TextView titleView;
    public final TextView subtitleView;

    private ItemBinding(FrameLayout rootView, View badgeView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemBinding bind(View rootView) {
        // The nested checks leave id at the last id tried, so the exception names the view that
        // failed; a missing titleView leaves id at R.id.titleView.
        int id = R.id.badgeView;
        View badgeView = ViewBindings.findChildViewById(rootView, id);
        if (badgeView != null) {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.subtitleView;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    return new ItemBinding((FrameLayout) rootView, badgeView, titleView, subtitleView);
                }
            }
        }
        // Reached when any of the three lookups returns null; subtitleView is searched only after
        // both earlier views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
