package unnamed;

import android.app.Activity;

import ru.pelraro.moosic.model.entities.PlaylistView;

/**
 * The share sheet of a playlist, which PlaylistEventListener.showPlaylistMenu opens: show() opens the system's share chooser with the
 * playlist's link, through the app's DeepLinkProcessor.
 */
public final class PlaylistShareDialog {
    private final Activity activity;
    private final PlaylistView playlist;

    public PlaylistShareDialog(Activity activity, PlaylistView playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    public void show() {
        App2.getDataManager().getDeepLinkProcessor().share(activity, playlist);
    }
}
