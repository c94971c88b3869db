/*
 * Binds the weekly playlist list item layout and exposes its artists list, cover, play/pause,
 * playlist name and updated-at views as typed fields. inflate creates the view from
 * R.layout.weekly_playlist_list_item and passes it to bind. bind looks up each required child by
 * id and throws as soon as one is absent.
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

public final class WeeklyPlaylistListItemBinding {
    private final ConstraintLayout rootView;

    public final TextView artistsList;

    public final ImageView cover;

    public final ImageView playPause;

    public final TextView playlistName;

    public final TextView updatedAt;

    private WeeklyPlaylistListItemBinding(ConstraintLayout rootView, TextView artistsList,
                                          ImageView cover, ImageView playPause, TextView playlistName, TextView updatedAt) {
        this.rootView = rootView;
        this.artistsList = artistsList;
        this.cover = cover;
        this.playPause = playPause;
        this.playlistName = playlistName;
        this.updatedAt = updatedAt;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WeeklyPlaylistListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so parent still supplies
        // layout parameters while attaching stays optional; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.weekly_playlist_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeeklyPlaylistListItemBinding bind(View rootView) {
        int id;
        // Lookups run in the order artistsList, cover, playPause, playlistName, updatedAt, and id
        // is set before each one. The first missing view is therefore the one named in the
        // NullPointerException message.
        missingId: {
            id = R.id.artistsList;
            TextView artistsList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artistsList == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.playPause;
            ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.playlistName;
            TextView playlistName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }

            id = R.id.updatedAt;
            TextView updatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updatedAt == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new WeeklyPlaylistListItemBinding((ConstraintLayout) rootView, artistsList, cover,
                    playPause, playlistName, updatedAt);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
