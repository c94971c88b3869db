/*
 * Binds the migration banner's views: the title and the click area are required, while the
 * progress bar and the percent label may be absent and are then null. Unlike MigrationBinding it
 * has no inflate method, so the caller inflates the layout and passes in its root.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/**
 * View references for fr_migration_progress, the migration banner over My Music. The progress bar
 * and the percent label are optional: a layout without them shows only the title.
 */
public final class MigrationProgressBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final TextView percentView;
    @NonNull
    public final View clickArea;

    private MigrationProgressBinding(@NonNull final View rootView, @NonNull final TextView titleView,
            @Nullable final ProgressBar progressBar, @Nullable final TextView percentView,
            @NonNull final View clickArea) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.percentView = percentView;
        this.clickArea = clickArea;
    }

    @NonNull
    public View getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static MigrationProgressBinding bind(@NonNull final View rootView) {
        // id always holds the last id looked up, so the exception at the end names titleView when
        // the first lookup fails and clickArea when the second one does.
        int id = R.id.titleView;
        final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.clickArea;
            final View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea != null) {
                // The optional views are looked up only once both required ones exist, and callers
                // must check them for null before use.
                return new MigrationProgressBinding(rootView, titleView,
                        (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar),
                        (TextView) ViewBindings.findChildViewById(rootView, R.id.percentView), clickArea);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
