/*
 * View binding for the item_my_playlist_list layout. inflate builds the layout, optionally
 * attaches it to the parent and passes it to bind. bind looks up five child views by ID and wraps
 * them together with the root FrameLayout. The lookups run in a fixed order, and the first one not
 * found aborts with a NullPointerException naming that view's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class PlaylistItemBinding2 {
    public final ImageView actionButton;
    public final TextView countTracks;
    public final ImageView cover;
    public final ImageView oldBoomPlaylistIcon;
    public final TextView playlistName;
    private final FrameLayout rootView;

    private PlaylistItemBinding2(FrameLayout rootView, ImageView actionButton, TextView countTracks, ImageView cover, ImageView oldBoomPlaylistIcon, TextView playlistName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.countTracks = countTracks;
        this.cover = cover;
        this.oldBoomPlaylistIcon = oldBoomPlaylistIcon;
        this.playlistName = playlistName;
    }

    /**
     * The inflated root, which the caller attaches or returns as the item view.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PlaylistItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that only the explicit addView below attaches it;
        // when z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_my_playlist_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PlaylistItemBinding2 bind(View view) {
        // i always holds the ID currently being looked up, so the error path can name the first
        // view that was not found.
        int i = R.id.actionButton;
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            i = R.id.countTracks;
            TextView countTracks = (TextView) ViewBindings.findChildViewById(view, R.id.countTracks);
            if (countTracks != null) {
                i = R.id.cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
                if (cover != null) {
                    i = R.id.oldBoomPlaylistIcon;
                    ImageView oldBoomPlaylistIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.oldBoomPlaylistIcon);
                    if (oldBoomPlaylistIcon != null) {
                        i = R.id.playlistName;
                        TextView playlistName = (TextView) ViewBindings.findChildViewById(view, R.id.playlistName);
                        if (playlistName != null) {
                            // The root must be a FrameLayout; any other root type fails this cast
                            // with a ClassCastException.
                            return new PlaylistItemBinding2((FrameLayout) view, actionButton, countTracks, cover, oldBoomPlaylistIcon, playlistName);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name of the ID held in i goes into
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
