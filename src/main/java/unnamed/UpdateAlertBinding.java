/*
 * Holds typed references to the views of the fr_update_alert_non_interactive layout: button,
 * description and title text views and a logo image under a ConstraintLayout root. inflate builds
 * the view tree and hands it to bind, which looks up each child by ID. bind throws as soon as a
 * child is absent, so every public field of a returned binding is non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class UpdateAlertBinding {
    public final TextView button;
    public final TextView description;
    public final ImageView logo;
    private final ConstraintLayout rootView;
    public final TextView title;

    private UpdateAlertBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        this.rootView = constraintLayout;
        this.button = textView;
        this.description = textView2;
        this.logo = imageView;
        this.title = textView3;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UpdateAlertBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching makes inflate return the layout's own view rather than the
        // parent; when attachToParent is true, viewGroup must be non-null for addView.
        View inflate = inflater.inflate(R.layout.fr_update_alert_non_interactive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return UpdateAlertBinding.bind(inflate);
    }

    public static UpdateAlertBinding bind(View view) {
        // i is set before each lookup, so on failure it holds the ID of the first missing view for
        // the exception message.
        int i = R.id.button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (textView != null) {
            i = R.id.description;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (textView2 != null) {
                i = R.id.logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
                if (imageView != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView3 != null) {
                        // The root is cast to ConstraintLayout, so a view of any other type throws
                        // ClassCastException here.
                        return new UpdateAlertBinding((ConstraintLayout) view, textView, textView2, imageView, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
