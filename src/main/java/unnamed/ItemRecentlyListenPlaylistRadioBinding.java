/*
 * Wraps the item_recently_listen_playlist_radio layout and gives typed access to its root
 * FrameLayout, a cover image and a title text view. inflate inflates the layout and passes the
 * root to bind. bind looks up the cover first, then the title, and throws on the first one it
 * cannot find. Only bind calls the private constructor, so a binding always has both children set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_recently_listen_playlist_radio layout: bind finds every view or throws. */
public final class ItemRecentlyListenPlaylistRadioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;

    private ItemRecentlyListenPlaylistRadioBinding(FrameLayout rootView, ImageView cover, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentlyListenPlaylistRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentlyListenPlaylistRadioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attaching is left to addView below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_recently_listen_playlist_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentlyListenPlaylistRadioBinding bind(@NonNull View rootView) {
        int id;
        // If cover is missing, id is still R.id.cover at the break and the title lookup is
        // skipped. If only title is missing, id is R.id.title. Either way the message names that
        // id.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ItemRecentlyListenPlaylistRadioBinding((FrameLayout) rootView, cover, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
