/*
 * Supplies the default behaviour for artist rows. A click opens the artist page, play starts or
 * restarts playback, and the menu and options actions open an ArtistMenuDialog. Each interface
 * default forwards to a static method in DefaultImpls, which takes the listener as its first
 * argument. The listener supplies the listening source for a position, the MainActivity and the
 * playlist origin through the interfaces it extends. Every handler except showArtistOptionsImpl
 * logs an analytics event with the source name before it acts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface ArtistClickListener extends DataSourceCallback, Visibility, ActivityHost2 {

    // Artists
    default void onArtistClick(ArtistId artistId, int position, MusicUnit withTracksOfUnit, String origin) {
        DefaultImpls.onArtistClick(this, artistId, position, withTracksOfUnit, origin);
    }
    default void onArtistPlay(ArtistId artistId, int position) {
        DefaultImpls.onArtistPlayImpl(this, artistId, position);
    }
    default void showArtistMenu(Artist artist, int position) {
        DefaultImpls.showArtistMenu(this, artist, position);
    }
    default void showArtistOptions(ArtistId artistId, int position) {
        DefaultImpls.showArtistOptionsImpl(this, artistId, position);
    }

    final class DefaultImpls {
        public static void onArtistClick(ArtistClickListener listener, ArtistId artistId, int position, MusicUnit withTracksOfUnit, String origin) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ListeningSource source = listener.getSource(position);
            App2.getAnalytics().logEvent("Artist.Click", 0L, source.name(), "");
            // A click that comes from either search source also removes the artist from the search
            // history.
            if (source == ListeningSource.global_search || source == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeArtist(artistId);
            }

            final MainActivity activity = listener.getMainActivity();
            // The activity may be gone, in which case nothing opens, but the event is already
            // logged.
            if (activity != null) {
                activity.openArtist(artistId, source, withTracksOfUnit, origin);
            }

        }

        // Applies the default arguments selected by the bit mask.
        public static void onArtistClick$default(ArtistClickListener listener, ArtistId artistId, int position, MusicUnit withTracksOfUnit, String origin, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onArtistClick");
            } else {
                if ((mask & 4) != 0) {
                    withTracksOfUnit = null;
                }

                if ((mask & 8) != 0) {
                    origin = null;
                }

                listener.onArtistClick(artistId, position, withTracksOfUnit, origin);
            }
        }

        public static boolean isVisible(ArtistClickListener listener) {
            return Visibility.DefaultImpls.isVisible(listener);
        }


        public static boolean isAvailable(ArtistClickListener listener) {
            return Visibility.DefaultImpls.isAvailable(listener);
        }

        /**
         * The artist counts as already playing in two cases: the player's tracklist id equals
         * artistId, or the current tracklist is a Shuffler whose isRoot(artistId) is true. In
         * either case playback restarts. Otherwise a new tracklist for the artist starts with the
         * listener's playlist origin and source.
         */
        public static void onArtistPlayImpl(ArtistClickListener listener, final ArtistId artistId, int position) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            ListeningSource source = listener.getSource(position);
            App2.getAnalytics().logEvent("Artist.PlayClick", 0L, source.name(), "");
            boolean isCurrent;
            if (Intrinsics.areEqual(App2.getPlayer().getTracklistId(), artistId)) {
                isCurrent = true;
            } else {
                TracklistId tracklistId = App2.getPlayer().getTracklistId();
                Shuffler shuffler;
                // Any non-Shuffler tracklist leaves shuffler null, so the root check below is
                // false.
                if (tracklistId instanceof Shuffler) {
                    shuffler = (Shuffler) tracklistId;
                } else {
                    shuffler = null;
                }

                boolean isShufflerRoot;
                if (shuffler != null && shuffler.isRoot(artistId)) {
                    isShufflerRoot = true;
                } else {
                    isShufflerRoot = false;
                }

                isCurrent = isShufflerRoot;
            }

            if (isCurrent) {
                App2.getPlayer().restart();
            } else {
                App2.getPlayer().startTracklist(artistId, listener.getPlaylistOrigin(), source, 0L, false, null);
            }

        }

        /**
         * Opens the dialog from an ArtistId and logs no analytics event. It does nothing unless
         * the listener is also an ArtistMenuHost and an activity is available.
         */
        public static void showArtistOptionsImpl(ArtistClickListener listener, ArtistId artistId, int position) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            if (listener instanceof ArtistMenuHost) {
                final MainActivity activity = listener.getMainActivity();
                if (activity != null) {
                    (new ArtistMenuDialog(activity, artistId, new TracklistSourceParams(listener.getSource(position), null, 0, null, null, null, 62, null), (ArtistMenuHost) listener)).show();
                }
            }

        }

        /**
         * Same gating as showArtistOptionsImpl, but it builds the dialog from a full Artist. It
         * logs the "Artist.PlayClick" event even when the dialog is not shown.
         */
        public static void showArtistMenu(ArtistClickListener listener, Artist artist, int position) {
            Intrinsics.checkNotNullParameter(artist, "artist");
            ListeningSource source = listener.getSource(position);
            App2.getAnalytics().logEvent("Artist.PlayClick", 0L, source.name(), "");
            if (listener instanceof ArtistMenuHost) {
                final MainActivity activity = listener.getMainActivity();
                if (activity != null) {
                    (new ArtistMenuDialog(activity, artist, new TracklistSourceParams(source, null, 0, null, null, null, 62, null), (ArtistMenuHost) listener)).show();
                }
            }

        }
    }
}
