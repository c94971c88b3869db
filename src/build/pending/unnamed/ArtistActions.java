package unnamed;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * Opens an artist's screen from a track's actions; by default through the host's MainActivity.
 */
public interface ArtistActions extends ActivityHost2 {
    default void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        Defaults.openArtist(this, artistId, sourceScreen);
    }

    final class Defaults {
        public static void openArtist(ArtistActions host, ArtistId artistId, ListeningSource sourceScreen) {
            MainActivity mainActivity = host.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openArtist(artistId, sourceScreen, null, null);
            }
        }
    }
}
