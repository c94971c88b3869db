package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * Opening an artist from a screen's items; TrackActions extends it and forwards its default here.
 */
public interface ArtistActions extends ActivityHost2 {
    default void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        Defaults.openArtist(this, artistId, sourceScreen);
    }

    final class Defaults {
        /** Opens the artist's screen in the host's MainActivity; nothing without one. */
        public static void openArtist(ArtistActions artistActions, ArtistId artistId, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            MainActivity mainActivity = artistActions.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openArtist(artistId, sourceScreen, null, null);
            }
        }
    }
}
