package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * Hosts that open, log and show menus for artists; ArtistMenuDefaults gives static bodies that
 * take the host as the first argument.
 */
public interface ArtistMenuHost extends DataSourceCallback, ActivityHost2 {
    default void onArtistMenuClick(Artist artist) {
        ArtistMenuDefaults.logArtistView(this, artist);
    }
    void openArtist(ArtistId artistId, ListeningSource listeningSource);
    default void onArtistStat(ArtistId artistId, TracklistSourceParams typeInfo) {
        ArtistMenuDefaults.logArtistStat(this, artistId, typeInfo);
    }

    public final class ArtistMenuDefaults {
        public static void openArtistScreen(ArtistMenuHost view, ArtistId artistId, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            MainActivity activity = view.getMainActivity();
            // Without an attached MainActivity the request is silently dropped.
            if (activity != null) {
                activity.openArtist(artistId, sourceScreen, null, null);
            }
        }

        /**
         * The host argument is unused; the stat goes straight to the sync service's stats storage.
         */
        public static void logArtistStat(ArtistMenuHost view, ArtistId artistId, TracklistSourceParams statInfo) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            App2.getDataManager().getAppServices().getArtistManager().addToMyMusic(artistId, statInfo);
        }

        public static void logArtistView(ArtistMenuHost view, Artist artist) {
            Intrinsics.checkNotNullParameter(artist, "artist");
            App2.getDataManager().getAppServices().getArtistManager().removeFromMyMusic(artist);
        }
    }
}
