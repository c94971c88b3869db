package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

/**
 * Binding of activity_update_alert: its root is the container (R.id.root) that
 * AppUpdateAlertActivity puts the alert fragment in.
 */
public final class UpdateAlertActivityBinding {
    public final FrameLayout root;

    private UpdateAlertActivityBinding(FrameLayout root) {
        this.root = root;
    }

    public static UpdateAlertActivityBinding bind(View view) {
        return new UpdateAlertActivityBinding((FrameLayout) view);
    }

    public static UpdateAlertActivityBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_update_alert, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
