/*
 * Binds the playlist-update row layout to typed fields. inflate creates the view and hands it to
 * bind, which finds the cover image and three text views under the root and wraps them with the
 * root ConstraintLayout. A missing child throws an exception naming its resource, so callers get
 * either a fully filled binding or none.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.RoundedImageView;

public final class UpdatedPlaylistItemBinding {
    private final ConstraintLayout rootView;

    public final RoundedImageView cover;

    public final TextView playlistName;

    public final TextView playlistSecondLine;

    public final TextView playlistUpdatesInfo;

    private UpdatedPlaylistItemBinding(ConstraintLayout rootView, RoundedImageView cover, TextView playlistName, TextView playlistSecondLine, TextView playlistUpdatesInfo) {
        this.rootView = rootView;

        this.cover = cover;

        this.playlistName = playlistName;

        this.playlistSecondLine = playlistSecondLine;

        this.playlistUpdatesInfo = playlistUpdatesInfo;
    }

    public static UpdatedPlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attach set to false returns the row itself rather than the parent, and
        // the row is then added by hand. With attachToRoot true, parent must be non-null or
        // addView throws.
        var view = inflater.inflate(R.layout.item_updates_feed_updated_playlist, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static UpdatedPlaylistItemBinding bind(View view) {
        // id always holds the view currently being looked up. After a failed lookup it names the
        // first missing child, and later children are not searched.
        int id;
        id = R.id.cover;
        RoundedImageView cover = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (cover != null) {
            id = R.id.playlist_name;
            TextView playlistName = (TextView) ViewBindings.findChildViewById(view, R.id.playlist_name);
            if (playlistName != null) {
                id = R.id.playlist_second_line;
                TextView playlistSecondLine = (TextView) ViewBindings.findChildViewById(view, R.id.playlist_second_line);
                if (playlistSecondLine != null) {
                    id = R.id.playlist_updates_info;
                    TextView playlistUpdatesInfo = (TextView) ViewBindings.findChildViewById(view, R.id.playlist_updates_info);
                    if (playlistUpdatesInfo != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root has another
                        // type fails here with a ClassCastException.
                        return new UpdatedPlaylistItemBinding((ConstraintLayout) view, cover, playlistName, playlistSecondLine, playlistUpdatesInfo);
                    }
                }
            }
        }

        var resources = view.getResources();

        // getResourceName gives the full package:type/entry name shown in the message.
        String missingId = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
