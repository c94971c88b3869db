/*
 * Wraps an already inflated settings row: bind looks up its title, subtitle and action button by
 * id and keeps them with the root, so a view holder reads them as fields without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/** Binding for the item_settings_clickable_big layout: bind finds every view or throws. */
public final class ActionItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView actionButton;

    private ActionItemBinding(FrameLayout rootView, TextView title, TextView subtitle, ImageView actionButton) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActionItemBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails the exception below names
        // the first missing view, checked in the order title, subtitle, actionButton.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.actionButton;
                ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // The root itself must be a FrameLayout; any other root type fails this cast.
                    return new ActionItemBinding((FrameLayout) rootView, title, subtitle, actionButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
