/*
 * Binds a playlist to a list row. It loads the cover and the owner's circular avatar through the
 * app photo cache, shows the owner's name and avatar only when the owner has a server id and a
 * non-blank name, and shows a pluralised track count or a "no tracks" text. The base class runs
 * its own binding first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.PlaylistView;

public class PlaylistViewHolder2 extends PlaylistViewHolder {
    private final Views binding;

    public PlaylistViewHolder2(View root, final PlaylistEventListener callback) {
        super(root, callback);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Looks up the row's child views once at construction, so bind2 can reuse them on every
        // rebind.
        Views boundItem = new Views(root);

        binding = boundItem;
    }

    @Override
    public void bind2(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind2(data, position);
        // Assumes the data is a PlaylistView; any other type throws ClassCastException.
        PlaylistView playlist = (PlaylistView)data;

        App2.getPhotoCache().loadInto(binding.cover, playlist.getCover())
                .placeholderRes(R.drawable.ic_playlist_32)
                .addRoundedCornersDefault()
                .setSize(App2.getLayoutDimensions().getListAlbumCover())
                .start();

        PersonView owner = playlist.getOwner();
        // The owner row is hidden if the server id is null or the full name is empty after
        // trailing whitespace is trimmed. For example, a name of "  " counts as blank.
        if (owner.getServerId() == null || kotlin.text.StringsKt.trimEnd((CharSequence) owner.getFullName()).toString().length() == 0) {
            binding.ownerName.setVisibility(View.GONE);
            binding.avatar.setVisibility(View.GONE);
        } else {
            binding.ownerName.setVisibility(View.VISIBLE);
            binding.avatar.setVisibility(View.VISIBLE);
        }

        // The text and the avatar below are set even when the row is hidden, so a recycled row
        // never keeps a previous owner's data.
        binding.ownerName.setText(owner.getFullName());


      // Uses a CoverDrawable built from the owner's avatar as the image source, then crops it to a
      // circle at the owner-avatar size.
      App2.getPhotoCache().loadInto(binding.avatar, owner.getAvatar())
                .setSource(() -> new CoverDrawable(owner.getAvatar(), null, 0, true))
                .setSize(App2.getLayoutDimensions().getAvatarPlaylistOwnerSize())
                .circleCrop()
                .start();

        String tracksText;
        // The count comes from the base class's getPlaylist() rather than from the cast data. Zero
        // or a negative count shows the "no tracks" string.
        if (getPlaylist().getTracks() > 0) {
            int tracks = getPlaylist().getTracks();
            tracksText = App2.getApp().getResources().getQuantityString(R.plurals.tracks, tracks, tracks);
        } else {
            tracksText = App2.getApp().getResources().getString(R.string.no_tracks);
        }

        binding.countTracks.setText(tracksText);
        // The extra icon appears only for playlists flagged with isOldBoomPlaylist.
        binding.oldBoomPlaylistIcon.setVisibility(getPlaylist().isOldBoomPlaylist() ? View.VISIBLE : View.GONE);
    }

    /** The row's views that the playlist rows (list, header, selector) share. */
    private static final class Views {
        final ImageView cover;
        final TextView ownerName;
        final ImageView avatar;
        final TextView countTracks;
        final ImageView oldBoomPlaylistIcon;

        Views(View root) {
            cover = root.findViewById(R.id.cover);
            ownerName = root.findViewById(R.id.ownerName);
            avatar = root.findViewById(R.id.avatar);
            countTracks = root.findViewById(R.id.countTracks);
            oldBoomPlaylistIcon = root.findViewById(R.id.oldBoomPlaylistIcon);
        }
    }
}
