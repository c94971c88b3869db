/*
 * Dialog that offers two actions for one playlist: delete it (or unlike it), and remove its
 * tracklist from the device. The constructor loads the playlist view from the database by id,
 * inflates the layout, binds the cover, title, owner name and type label, and then wires the two
 * buttons. Each button dismisses the dialog before it acts.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistView;

public final class DeletePlaylistDialog extends BaseDialog {
    private final DialogDeleteMenuBinding binding;
    private final PlaylistActionsListener callback;
    private final PlaylistView playlist;
    private final ListeningSource sourceScreen;

    private final class DeleteClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            DeletePlaylistDialog.this.dismiss();
            DeletePlaylistDialog.this.deleteOrUnlikePlaylist();
        }
    }

    private final class DeleteFromDeviceClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View it) {
            DeletePlaylistDialog.this.dismiss();
            // Only removes the tracklist from the device store; neither the callback nor the
            // delete logic is involved.
            App2.getDataManager().getTracklistStore().removeTracklist(DeletePlaylistDialog.this.playlist);
        }
    }

    public DeletePlaylistDialog(Context context, PlaylistId playlistId, ListeningSource listeningSource, PlaylistActionsListener playlistActionsListener, Dialog dialog) {
        super(context, "DeletePlaylistDialog", dialog);
        PlaylistView playlistView;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
        Intrinsics.checkNotNullParameter(playlistActionsListener, "callback");
        this.callback = playlistActionsListener;
        this.sourceScreen = listeningSource;
        // If no playlist has this id, the shared empty view is used so that the bindings below
        // still have data to show.
        PlaylistView found = App2.getDatabase().getPlaylistDao().getView(playlistId);
        if (found == null) {
            playlistView = PlaylistView.Companion.getEMPTY();
        } else {
            playlistView = found;
        }
        this.playlist = playlistView;
        DialogDeleteMenuBinding inflate = DialogDeleteMenuBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // Binding and click wiring need both the loaded playlist and the inflated binding, so they
        // run last.
        bindPlaylist();
        setupClickListeners();
    }

    private final void setupClickListeners() {
        this.binding.delete.setOnClickListener(new DeleteClickListener());
        this.binding.deleteFromDevice.setOnClickListener(new DeleteFromDeviceClickListener());
    }

    private final void deleteOrUnlikePlaylist() {
        // Own non-default playlists are passed to the callback's addToQueue, and liked playlists
        // of other owners are unliked; in any other case, such as an own default playlist, nothing
        // happens.
        if (this.playlist.isOwn() && !this.playlist.isDefault()) {
            // Only playlists flagged by isOldBoomPlaylist log a "LocalPlaylist.Delete" event, with
            // the server id as its last argument.
            if (this.playlist.isOldBoomPlaylist()) {
                Analytics statistics = App2.getAnalytics();
                statistics.logEvent2("LocalPlaylist.Delete", 0L, "", String.valueOf(this.playlist.getServerId()));
            }
            this.callback.addToQueue(this.playlist);
        }
        if (!this.playlist.isOwn() && this.playlist.isLiked()) {
            this.callback.unlikePlaylist(this.playlist);
        }
    }

    private final void bindPlaylist() {
        App2.getPhotoCache().loadInto(this.binding.cover, this.playlist.getCover())
                .placeholderRes(R.drawable.ic_playlist)
                .addRoundedCornersDefault()
                .setSize(App2.getLayoutDimensions().getTracklistCoverSize())
                .start();
        // mutate gives this view its own drawable state, so the tint does not reach other views
        // that share the drawable; alpha 51 of 255 makes the accent color about 20% opaque.
        this.binding.entityWindowBg.getForeground().mutate().setTint(ColorUtils.setAlphaComponent(this.playlist.getCover().getAccentColor(), 51));
        this.binding.title.setText(this.playlist.getName());
        this.binding.subtitle.setText(this.playlist.getOwner().getFullName());
        this.binding.entityType.setText(R.string.playlist);
    }
}
