/*
 * Gives track screens one set of track actions: each default method passes this to a static helper
 * in Defaults, which either goes through getMainActivity and does nothing when it is null, or goes
 * straight to the stores and player reached through App2. Several helpers only forward to
 * TrackDeleteHandler.TrackDeleteHelper or ArtistActions.Defaults, so their behaviour is set there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface TrackActions extends TrackDeleteHandler, ArtistActions {

    public static final class Defaults {
        public static MainActivity getActivity(TrackActions trackActions) {
            return TrackDeleteHandler.TrackDeleteHelper.getActivity(trackActions);
        }

        public static boolean isPlayerVisible(TrackActions trackActions) {
            // The result is TrackDeleteHelper.defaultDontShowAgain for this object; no player
            // state is read.
            return TrackDeleteHandler.TrackDeleteHelper.defaultDontShowAgain(trackActions);
        }

        public static void setPlayerVisible(TrackActions trackActions, boolean z) {
            // The flag goes to TrackDeleteHelper.applyDontAskAgain unchanged.
            TrackDeleteHandler.TrackDeleteHelper.applyDontAskAgain(trackActions, z);
        }

        public static void playTrackFromTracklist(TrackActions trackActions, MusicTrack musicTrack, TracklistId tracklistId, TracklistSourceParams statInfo) {
            Intrinsics.checkNotNullParameter(musicTrack, "track");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // tracklistId is not null-checked and passes straight to MainActivity.playTrack;
            // without a main activity the call does nothing.
            MainActivity getMainActivity = trackActions.getMainActivity();
            if (getMainActivity != null) {
                getMainActivity.playTrack(musicTrack, tracklistId, statInfo);
            }
        }

        public static void removeTrackFromLibrary(TrackActions trackActions, TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // The track's download is taken off the queue (or its failed file dropped).
            App2.getDataManager().getTracklistStore().cancelTrackDownload(trackId);
        }

        public static void addTrackToLibrary(TrackActions trackActions, TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Starts a download of the track through the tracklist store, with both further
            // arguments left null.
            App2.getDataManager().getTracklistStore().downloadTrack(trackId, null, null);
        }

        public static void addTrackToPlaylist(TrackActions trackActions, Playlist playlist, TrackId trackId) {
            Intrinsics.checkNotNullParameter(playlist, "playlist");
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Source params come from the player's current tracklist source rather than the
            // caller, and the chosen playlist is passed as the target.
            App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(trackId, new TracklistSourceParams(App2.getPlayer().getTracklistSource()), playlist);
        }

        /**
         * Opens the add-to-playlist sheet for the track (playlistId: the list it is shown in); no-op
         * without a MainActivity, and playlistId is forwarded unchecked.
         */
        public static void playTrackInPlaylist(TrackActions trackActions, TrackId trackId, TracklistSourceParams statInfo, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            MainActivity getMainActivity = trackActions.getMainActivity();
            if (getMainActivity != null) {
                new AddToPlaylistDialog(getMainActivity, trackId, statInfo, playlistId).show();
            }
        }

        public static void openAlbum(TrackActions trackActions, AlbumId albumId, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            MainActivity getMainActivity = trackActions.getMainActivity();
            if (getMainActivity != null) {
                // The third argument to openAlbum is always null here; nothing happens without a
                // main activity.
                getMainActivity.openAlbum(albumId, sourceScreen, null);
            }
        }

        public static void openArtist(TrackActions trackActions, ArtistId artistId, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            // TrackActions extends ArtistActions, so this object can be handed to
            // ArtistActions.Defaults.openArtist as is.
            ArtistActions.Defaults.openArtist(trackActions, artistId, sourceScreen);
        }

        public static void playTrackWithCallback(TrackActions trackActions, TrackId trackId, Function0<Unit> end) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Hands the track to TrackDeleteHelper.deleteTrackWithConfirm, with end passed on
            // unchecked as its callback.
            TrackDeleteHandler.TrackDeleteHelper.deleteTrackWithConfirm(trackActions, trackId, end);
        }
    }

    /**
     * The default methods keep no state; an implementer overrides one to change a single action
     * while the rest still use Defaults.
     */
    default void addTrackToPlaylist(Playlist playlist, TrackId trackId) {
        Defaults.addTrackToPlaylist(this, playlist, trackId);
    }

    default void openAlbum(AlbumId albumId, ListeningSource listeningSource) {
        Defaults.openAlbum(this, albumId, listeningSource);
    }

    default void playTrackFromTracklist2(MusicTrack musicTrack, TracklistId tracklistId, TracklistSourceParams tracklistSourceParams) {
        // Routes to Defaults.playTrackFromTracklist, whose null checks reject a null track or
        // source params.
        Defaults.playTrackFromTracklist(this, musicTrack, tracklistId, tracklistSourceParams);
    }

    default void playTrackInPlaylist(TrackId trackId, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
        Defaults.playTrackInPlaylist(this, trackId, tracklistSourceParams, playlistId);
    }

    default void removeTrack(TrackId trackId) {
        // Maps to Defaults.removeTrackFromLibrary; saveTrack below maps to addTrackToLibrary.
        Defaults.removeTrackFromLibrary(this, trackId);
    }

    default void saveTrack(TrackId trackId) {
        Defaults.addTrackToLibrary(this, trackId);
    }
}
