/*
 * Binds a footer layout whose root must be a FrameLayout holding a TextView, either from an
 * existing view or by inflating the layout first.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class UpdatesFeedFooterBinding {
    private final FrameLayout rootView;

    public final TextView text;

    private UpdatesFeedFooterBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static UpdatesFeedFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean z) {
        // Inflated without attaching, then added to the parent by hand only when z is true.
        View root = layoutInflater.inflate(R.layout.item_updates_feed_events_footer, parent, false);
        if (z) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpdatesFeedFooterBinding bind(View rootView) {

        int id = R.id.text;

        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing text view fails at once, naming its resource id, rather than yielding a
        // binding with a null field.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new UpdatesFeedFooterBinding((FrameLayout) rootView, textView);
    }
}
