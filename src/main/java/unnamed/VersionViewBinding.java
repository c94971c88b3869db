/*
 * Binds a layout holding a version TextView: bind looks the view up under the given root and keeps
 * both references.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class VersionViewBinding {
    private final ConstraintLayout rootView;
    public final TextView versionText;

    private VersionViewBinding(ConstraintLayout rootView, TextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    public static VersionViewBinding bind(View rootView) {
        TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.version);
        // A missing view fails fast with its resource name in the message instead of returning a
        // binding with a null field.
        if (versionText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.version);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root itself must be a ConstraintLayout, or this cast throws.
        return new VersionViewBinding((ConstraintLayout) rootView, versionText);
    }
}
