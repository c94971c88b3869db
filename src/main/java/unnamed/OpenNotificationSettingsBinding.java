/*
 * Binds a notification-settings layout whose root must be a FrameLayout and that contains a
 * LinearLayout container and a TextView, looking both up by id under the root and failing if
 * either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class OpenNotificationSettingsBinding {
    private final FrameLayout rootView;

    public final LinearLayout container;

    public final TextView openNotificationSettings;

    private OpenNotificationSettingsBinding(
            FrameLayout rootView, LinearLayout container, TextView openNotificationSettings) {
        this.rootView = rootView;
        this.container = container;
        this.openNotificationSettings = openNotificationSettings;
    }

    public static OpenNotificationSettingsBinding bind(View rootView) {

        int id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.openNotificationSettings;
            TextView openNotificationSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openNotificationSettings != null) {
                // The cast throws ClassCastException if the root view is not a FrameLayout.
                return new OpenNotificationSettingsBinding((FrameLayout) rootView, container, openNotificationSettings);
            }
        }
        // Reached when a lookup returns null; id then holds the id searched last, so the message
        // names the first missing view, e.g. openNotificationSettings when container was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
