/*
 * Default click handling for dynamic playlists, mixed into hosts that supply the main activity, a
 * source screen and a playlist origin. A row click opens the playlist's track list and marks it
 * opened. A menu click either starts the playlist in the player or toggles play and pause when the
 * player already holds it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface PlaylistClickListener extends DataSourceCallback, Visibility, ActivityHost2 {

    default void onPlaylistClick(DynamicPlaylistId playlist, int position) {
        Defaults.openPlaylistTracks(this, playlist, position);
    }

    default void onPlaylistMenuClick(DynamicPlaylistView playlistView, int position) {
        Defaults.playPlaylist(this, playlistView, position);
    }

    final class Defaults {


        public static void openPlaylistTracks(PlaylistClickListener listener, DynamicPlaylistId playlistId, int position) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            MainActivity activity = listener.getMainActivity();
            // Without an activity nothing opens, but the playlist is still marked opened.
            if (activity != null) {
                activity.openTracklist(playlistId, MusicPage.ListType.TRACKS);
            }

            App2.getDatabase().getDynamicPlaylistDao().markOpenedAsync(playlistId);
        }

        public static void playPlaylist(PlaylistClickListener listener, DynamicPlaylistView playlist, int position) {
            Intrinsics.checkNotNullParameter(playlist, "playlist");
            ListeningSource source = listener.getSourceScreen(position);
            // Logged before any branching, so every menu click is counted, including clicks that
            // end in a toggle or an empty-playlist toast.
            App2.getAnalytics().logEvent("Playlist.PlayClick", 0L, source.name(), "");

            // A fresh start is considered when the player holds a different tracklist or this one
            // is flagged outdated; otherwise the click falls through to toggling.
            if (!Intrinsics.areEqual(App2.getPlayer().getTracklist(), playlist)
                    || playlist.getFlags().contains(DynamicPlaylist.Flags.TRACKLIST_OUTDATED)) {
                TracklistId tracklist = App2.getPlayer().getTracklist();
                Shuffler shuffler;
                if (tracklist instanceof Shuffler) {
                    shuffler = (Shuffler) tracklist;
                } else {
                    shuffler = null;
                }

                // A current Shuffler rooted at this playlist counts as already playing, so the
                // click toggles playback instead of restarting.
                if (shuffler == null || !shuffler.isRoot(playlist)) {
                    // Only a playlist known to be empty is refused: zero tracks with
                    // TRACKLIST_READY set. Zero tracks without that flag still starts.
                    if (playlist.getTracks() == 0 && playlist.getFlags().contains(DynamicPlaylist.Flags.TRACKLIST_READY)) {
                        Logger2.logInfo("Playlist is empty: %s", playlist);
                        new ToastMessage(R.string.unavailable_for_playing, new Object[0]).show();
                        return;
                    }

                    App2.getPlayer().startTracklist(playlist, listener.getPlaylistOrigin(), source, 0L, false, null);
                    // After starting, the playlist is marked opened, as on a row click.
                    App2.getDatabase().getDynamicPlaylistDao().markOpenedAsync(playlist);
                    return;
                }
            }

            if (App2.getPlayer().isPaused()) {
                App2.getPlayer().play();
            } else {
                App2.getPlayer().pause();
            }
        }

        public static void onPlaylistClick(PlaylistClickListener listener, DynamicPlaylistId playlist, int position, int mask, Object superMarker) {
            // A non-null superMarker is rejected; otherwise the bit of value 2 in mask resets
            // position, so mask 2 with position 5 dispatches position 0.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPlaylistClick");
            } else {
                if ((mask & 2) != 0) {
                    position = 0;
                }

                listener.onPlaylistClick(playlist, position);
            }
        }
    }
}
