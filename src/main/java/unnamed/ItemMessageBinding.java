/*
 * View binding for the message item layout: a button and a message text view under a FrameLayout
 * root. inflate creates the view, optionally appends it to the parent, and passes it to bind. bind
 * resolves both children and throws NullPointerException naming the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

public final class ItemMessageBinding {

    public final TextView buttonView;

    public final TextView messageView;

    private final FrameLayout rootView;

    private ItemMessageBinding(FrameLayout frameLayout, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.buttonView = textView;
        this.messageView = textView2;
    }

    public static ItemMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so parent is used only for layout params. Attaching happens
        // through addView and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMessageBinding bind(View view) {
        // i is reassigned before each lookup, so the message names button if it is missing and
        // otherwise names message.
        int i = R.id.button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (textView != null) {
            i = R.id.message;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (textView2 != null) {
                return new ItemMessageBinding((FrameLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
