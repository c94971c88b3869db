package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * The host of a list of artists to choose from (ChooseArtistMenuItem's rows): a tap on a row
 * reports its artist; opening one goes through the host's MainActivity.
 */
public interface ArtistMenuCallback extends ArtistActions {
    void onArtistClick(ArtistId artistId, ListeningSource sourceScreen);

    default void handleArtistPosition(int position) {
        DefaultImpls.handleArtistPosition(this, position);
    }

    @Override
    default void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        DefaultImpls.openArtist(this, artistId, sourceScreen);
    }

    final class DefaultImpls {
        public static MainActivity getMainActivity(ArtistMenuCallback $this) {
            return ActivityHost2.DefaultImpls.getMainActivity($this);
        }

        /** A row's position needs nothing by default. */
        public static void handleArtistPosition(ArtistMenuCallback $this, int position) {
        }

        public static void openArtist(ArtistMenuCallback $this, ArtistId artistId, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ArtistActions.Defaults.openArtist($this, artistId, sourceScreen);
        }
    }
}
