/*
 * Wraps the single TextView of the item_text_view layout, inflating it and optionally attaching it
 * to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

import java.util.Objects;

public final class ItemTextBinding {

    public final TextView rootView;
    private final TextView textView;

    private ItemTextBinding(TextView rootView, TextView textView) {
        this.textView = rootView;
        this.rootView = textView;
    }

    /**
     * Inflates without attaching, then calls addView itself when z is true; either way the view is
     * bound the same way.
     */
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        View inflate = inflater.inflate(R.layout.item_text_view, group, false);
        if (z) {
            group.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The layout's root must itself be a TextView; any other view throws ClassCastException
        // here.
        TextView textView = (TextView)view;
        return new ItemTextBinding(textView, textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
