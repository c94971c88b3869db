/*
 * View binding for the item_date_divider layout, whose root is a ConstraintLayout holding one
 * required TextView. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and then bind looks up the child and wraps both views.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ItemDateDividerBinding {
    private final ConstraintLayout rootView;

    public final TextView text;

    private ItemDateDividerBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * When z is true the view is added to parent, so parent must not be null then; with false the
     * caller attaches it.
     */
    public static ItemDateDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View inflate = inflater.inflate(R.layout.item_date_divider, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Throws a NullPointerException with the missing id's resource name; the cast also requires
     * the root to be a ConstraintLayout.
     */
    public static ItemDateDividerBinding bind(View rootView) {
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
        }
        return new ItemDateDividerBinding((ConstraintLayout) rootView, text);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
