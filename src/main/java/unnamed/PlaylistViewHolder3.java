/*
 * Binds a playlist row: it shows the name and, when the playlist has tracks, a play/pause button
 * driven by PlayerTrackButton. While attached, it listens to two player events and rebinds the
 * button on each, and clicks go to the PlaylistEventListener. bind must run before attach or
 * before either player callback, because those read playlist through getPlaylist, which throws
 * while it is unset.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

public class PlaylistViewHolder3 extends CallbackViewHolder implements View.OnClickListener, ViewCallbacks, MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener {

    private final PlaylistEventListener callback;
    private final PlayerTrackButton playPauseHolder;
    private final TextView titleView;
    protected PlaylistView playlist;

    public PlaylistViewHolder3(View root, PlaylistEventListener callback) {
        super(root, callback);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // The play/pause button shares the row's click listener, and onClick tells the two apart
        // by view.
        playPauseHolder = new PlayerTrackButton((ImageView) root.findViewById(R.id.playPause));
        View findViewById = root.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById;
        root.setOnClickListener(this);
        playPauseHolder.getButton().setOnClickListener(this);
    }

    protected PlaylistEventListener getCallback() {
        return this.callback;
    }

    protected final PlaylistView getPlaylist() {
        PlaylistView playlistView = this.playlist;
        if (playlistView != null) {
            return playlistView;
        }
        // Throws for an unset playlist; the return is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("playlist");
        return null;
    }

    protected final void setPlaylist(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "<set-?>");
        this.playlist = playlistView;
    }

    /**
     * Pair with onViewDetached, which removes this holder from both listener lists.
     */
    @Override
    public void onViewAttached() {
        App2.getPlayer().getVoidEvent().plusAssign(this);
        App2.getPlayer().getPositionEvent().plusAssign(this);
        // Empty playlists leave the button unbound, matching bind, which hides it.
        if (getPlaylist().getTracks() > 0) {
            playPauseHolder.bind(getPlaylist());
        }
    }

    @Override
    public void onViewDetached() {
        App2.getPlayer().getVoidEvent().minusAssign(this);
        App2.getPlayer().getPositionEvent().minusAssign(this);
    }

    @Override
    public void bind(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "data");
        PlaylistView playlistView = (PlaylistView) obj;
        super.bind(obj, i);
        setPlaylist(playlistView);
        this.titleView.setText(getPlaylist().getName());
        // Only a playlist with tracks shows and binds the button; otherwise it is set to GONE and
        // takes no space.
        if (getPlaylist().getTracks() > 0) {
            playPauseHolder.getButton().setVisibility(View.VISIBLE);
            playPauseHolder.bind(getPlaylist());
            return;
        }
        playPauseHolder.getButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // onItemClick fires for every click, before the row or button action.
        getCallback().onItemClick(getDataPosition());
        if (Intrinsics.areEqual((Object) view, (Object) getItemView())) {
            // A row click opens the playlist through the listener's defaults helper, while the
            // button opens the tracklist menu.
            PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(getCallback(), getPlaylist(), getDataPosition(), null, 4, null);
        } else if (Intrinsics.areEqual((Object) view, (Object) playPauseHolder.getButton())) {
            getCallback().onTracklistMenuClick(getPlaylist(), getDataPosition());
        }
    }

    @Override
    public void onReady() {
        // Rebinding refreshes the button after a player event; empty playlists are skipped, as in
        // bind.
        if (getPlaylist().getTracks() > 0) {
            playPauseHolder.bind(getPlaylist());
        }
    }

    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
        // Same refresh as onReady, run on each playback state change.
        if (getPlaylist().getTracks() > 0) {
            playPauseHolder.bind(getPlaylist());
        }
    }

    @Override
    public void restoreSavedState(Object state) {
        // Saved state is delegated to the ViewCallbacks defaults in both directions.
        ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, state);
    }

    @Override
    public Parcelable getSavedState() {
        return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
    }
}
