/*
 * Binds a header view tree to its subtitle and title TextViews by looking each up by id. Binding
 * fails with an exception naming the first missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class HeaderBinding {
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private HeaderBinding(ConstraintLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static HeaderBinding bind(View rootView) {
        // i2 holds the id being checked, so the exception can name it. Subtitle is checked before
        // title.
        int i2 = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle != null) {
            int i3 = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                // Both views were found. The root is cast to ConstraintLayout, so any other root
                // type throws ClassCastException.
                return new HeaderBinding((ConstraintLayout) rootView, subtitle, title);
            }
            i2 = i3;
        }
        // If subtitle is missing, i2 is still the subtitle id; if title is missing, i2 was set to
        // the title id. getResourceName turns that id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
