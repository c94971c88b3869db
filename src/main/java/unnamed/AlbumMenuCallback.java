package unnamed;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * The host of an album's menu (AlbumMenuDialog): it opens the album's and its artist's screens and
 * moves the album in or out of My Music. Each member has a default, so a host only overrides what
 * it does differently.
 */
public interface AlbumMenuCallback extends ActivityHost2 {
    default void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.openArtist(artistId, sourceScreen, null, null);
        }
    }

    default void openAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.openAlbum(albumId, sourceScreen, null);
        }
    }

    /** Adds the album's tracks to a playlist the user picks. */
    default void addToPlaylist(AlbumId albumId, TracklistSourceParams statInfo) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            new AddToPlaylistDialog(mainActivity, albumId, statInfo, null).show();
        }
    }

    /** Takes the album out of My Music. */
    default void openMyMusic(AlbumId albumId) {
        App2.getDataManager().getAppServices().getAlbumRepository().removeFromMyMusic(albumId);
    }

    /** Adds the album to My Music. */
    default void addAlbum(AlbumId albumId, TracklistSourceParams statInfo) {
        App2.getDataManager().getAppServices().getAlbumRepository().addToMyMusic(albumId, statInfo, null);
    }
}
