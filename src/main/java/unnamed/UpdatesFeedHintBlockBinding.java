/*
 * A view binding for the updates-feed hint block layout. inflate builds the layout, attaches it to
 * the parent only when asked, and hands the root to bind. bind looks up five required children by
 * ID and wraps them, together with the ConstraintLayout root, in one object. The public fields
 * keep direct references, so callers don't have to look the views up again.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class UpdatesFeedHintBlockBinding {
    public final TextView description;

    public final TextView title;

    public final TextView button;

    public final Button closeButton;

    public final ImageView icon;

    private final ConstraintLayout rootView;

    /**
     * The parameters desc and desc2 become title and button, in the order that bind passes them.
     */
    private UpdatesFeedHintBlockBinding(ConstraintLayout rootView, TextView description,
                                        TextView desc, TextView desc2,
                                        Button closeButton, ImageView icon) {
        this.rootView = rootView;
        this.description = description;
        this.title = desc;
        this.button = desc2;
        this.closeButton = closeButton;
        this.icon = icon;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UpdatesFeedHintBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even without attaching. When attachToParent is true,
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.item_updates_feed_hint_block, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static UpdatesFeedHintBlockBinding bind(View rootView) {
        // id always holds the view being looked up. The first lookup that returns null stops the
        // chain, so the exception names the first missing view.
        int id = R.id.block_description;
        TextView description = ViewBindings.findChildViewById(rootView, R.id.block_description);
        if (description != null) {
            id = R.id.block_title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.block_title);
            if (title != null) {
                id = R.id.button;
                TextView button = ViewBindings.findChildViewById(rootView, R.id.button);
                if (button != null) {
                    id = R.id.close;
                    Button closeButton = ViewBindings.findChildViewById(rootView, R.id.close);
                    if (closeButton != null) {
                        id = R.id.icon;
                        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                        if (icon != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            return new UpdatesFeedHintBlockBinding((ConstraintLayout) rootView, description, title, button, closeButton, icon);
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing ID, for example the name of
        // R.id.close when the close button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
