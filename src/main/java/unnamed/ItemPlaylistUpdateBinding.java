/*
 * Typed holder for the playlist update feed item layout. inflate builds the view tree, and bind
 * resolves five child views by id into public fields. The views are checked in order: action
 * button, cover, menu button, playlist info, playlist name. If any is missing, bind throws with
 * the resource name of the first one absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ItemPlaylistUpdateBinding {
    public final ImageView actionButton;
    public final ImageView cover;
    public final ImageView menuButton;
    public final TextView playlistInfo;
    public final TextView playlistName;
    /**
     * The root is kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    private ItemPlaylistUpdateBinding(ConstraintLayout rootView, ImageView actionButton, ImageView cover, ImageView menuButton, TextView playlistInfo, TextView playlistName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cover = cover;
        this.menuButton = menuButton;
        this.playlistInfo = playlistInfo;
        this.playlistName = playlistName;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPlaylistUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and added by hand only on request, so
        // bind always receives the item root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_updates_feed_event_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPlaylistUpdateBinding bind(View rootView) {
        // i2 starts at the first id and is replaced by the id of whichever lookup fails. For
        // example, a missing cover sets i2 to the cover id in the else branch, and the message
        // names the cover.
        int i2 = R.id.action_button;
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton != null) {
            int i3 = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
            if (cover != null) {
                int i4 = R.id.menu_button;
                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu_button);
                if (menuButton != null) {
                    int i5 = R.id.playlist_info;
                    TextView playlistInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.playlist_info);
                    if (playlistInfo != null) {
                        int i6 = R.id.playlist_name;
                        TextView playlistName = (TextView) ViewBindings.findChildViewById(rootView, R.id.playlist_name);
                        if (playlistName != null) {
                            // All five views were found, and the root must be a ConstraintLayout
                            // for the cast to succeed.
                            return new ItemPlaylistUpdateBinding((ConstraintLayout) rootView, actionButton, cover, menuButton, playlistInfo, playlistName);
                        }
                        i2 = i6;
                    } else {
                        i2 = i5;
                    }
                } else {
                    i2 = i4;
                }
            } else {
                i2 = i3;
            }
        }
        // Reached only after some lookup returned null; i2 then holds the id of that failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
