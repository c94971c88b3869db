/*
 * Wraps an already-inflated item_settings_clear_cache row. bind only looks up its three text views
 * (size, title, subtitle) in that order and fails on the first one absent. There is no inflate, so
 * callers supply the view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/**
 * Views of item_settings_clear_cache: the row's title and subtitle and the size of what it clears.
 */
public final class ClearCacheItemBinding {
    private final FrameLayout root;
    public final TextView fileSizeText;
    public final TextView title;
    public final TextView subtitle;

    private ClearCacheItemBinding(FrameLayout root, TextView fileSizeText, TextView title, TextView subtitle) {
        this.root = root;
        this.fileSizeText = fileSizeText;
        this.title = title;
        this.subtitle = subtitle;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ClearCacheItemBinding bind(View view) {
        // id is reassigned before each lookup, so at the throw it names the first view not found.
        int id = R.id.fileSizeText;
        TextView fileSizeText = ViewBindings.findChildViewById(view, id);
        if (fileSizeText != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    // The row's root is expected to be a FrameLayout, and the cast throws
                    // ClassCastException otherwise.
                    return new ClearCacheItemBinding((FrameLayout) view, fileSizeText, title, subtitle);
                }
            }
        }
        // The resource name, not the raw integer, goes into the message, so the missing view is
        // readable.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
