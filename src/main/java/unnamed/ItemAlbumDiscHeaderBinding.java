/*
 * Gives typed access to the text view of the album disc header layout. inflate creates the view
 * detached and attaches it to the parent only on request. bind then requires the text child and
 * pairs it with the FrameLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemAlbumDiscHeaderBinding {
    private final FrameLayout rootView;
    public final TextView    text;

    private ItemAlbumDiscHeaderBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ItemAlbumDiscHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the parent instead of the new view when asked to attach, so attaching is
        // done by hand with addView.
        View view = inflater.inflate(R.layout.item_album_disc_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemAlbumDiscHeaderBinding bind(View view) {
        TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
        if (text != null) {
            // The cast expects the inflated root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new ItemAlbumDiscHeaderBinding((FrameLayout) view, text);
        }
        // The exception message includes the missing id's resource name, which points straight at
        // the layout that lacks the view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
