/*
 * Turns an inflated item_settings_switch view into typed references: inflate parses the layout,
 * optionally adds it to a parent, and hands it to bind, which looks up the switch, title and
 * subtitle in that order and keeps them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_settings_switch layout: bind finds every view or throws. */
public final class SwitchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwitchCompat switchControl;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private SwitchBinding(FrameLayout rootView, SwitchCompat switchControl, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.switchControl = switchControl;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; attaching then happens by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding that view's ID, so the
        // first missing view, in lookup order, is the one reported.
        missingId: {
            id = R.id.switchControl;
            SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new SwitchBinding((FrameLayout) rootView, switchControl, titleView, subtitleView);
        }
        // The resource name makes the message readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
