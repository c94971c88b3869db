/*
 * Gives typed access to the text view of the empty list state layout. inflate builds the layout
 * detached, attaches it to the parent only if asked, and passes it to bind. bind finds the text
 * view by id and pairs it with the FrameLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class EmptyStateBinding {

    private final FrameLayout rootView;

    public final TextView     emptyStateText;

    private EmptyStateBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.emptyStateText = textView;
    }

    public static EmptyStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes inflate return the layout's
        // own root, which bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_list_empty_state, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static EmptyStateBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyStateText);
        if (textView != null) {
            // The cast expects the root to be a FrameLayout.
            return new EmptyStateBinding((FrameLayout) view, textView);
        }
        // A missing text view is reported with its resource name, so a layout that loses this id
        // fails here when bound.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.emptyStateText)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
