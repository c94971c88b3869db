/*
 * Shows one playlist row: bind2 stores the bound item as the current playlist and puts its name
 * into the playlistName text view, and a click on the row hands that playlist to the listener.
 * bind2 must run before any click, since getPlaylist throws when no playlist has been set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;

public class PlaylistViewHolder extends BaseViewHolder4 implements View.OnClickListener {


    public PlaylistViewHolder(View root, PlaylistEventListener callback) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // The holder itself handles row clicks; onClick ignores views other than the item view.
        root.setOnClickListener(this);

        this.nameView = (TextView) root.findViewById(R.id.playlistName);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind2(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind2(data, position);
        setPlaylist((PlaylistTracklistImpl) data);
        this.nameView.setText(getPlaylist().getName());
    }

    public final PlaylistEventListener getCallback() {
        return this.callback;
    }

    /**
     * Throws an uninitialized-property exception rather than returning null when nothing has been
     * bound yet.
     */
    public final PlaylistTracklistImpl getPlaylist() {
        PlaylistTracklistImpl playlist = this.playlist;
        if (playlist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
        }

        return playlist;
    }

    public final void setPlaylist(PlaylistTracklistImpl playlist) {
        Intrinsics.checkNotNullParameter(playlist, "<set-?>");
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, this.getItemView())) {
            // Delegates through the listener's defaults helper, passing only the callback and the
            // current playlist explicitly.
            PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(this.callback, this.getPlaylist(), 0, null, 6, null);
        }
    }

    private final PlaylistEventListener callback;
    public PlaylistTracklistImpl playlist;
    private final TextView nameView;



}
