/*
 * Gives any component that can reach the main activity a default set of playlist actions. Each
 * default method forwards to a static helper in DefaultImpls and passes this as the listener. A
 * helper either calls the playlist repository taken from the app's data manager, or gets the main
 * activity and opens a screen or dialog, doing nothing when getMainActivity returns null. Every
 * helper rejects a null playlist or person id with Intrinsics before doing anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface PlaylistActionsListener extends DataSourceCallback, ActivityHost2 {

    /**
     * The helpers take the listener as an explicit argument, so an implementation that overrides a
     * default method can still call the shared behaviour here.
     */
    public static final class DefaultImpls {
        public static void playPlaylist(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId, TracklistSourceParams statInfo) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // Sends the statistics for the playlist straight to the repository, with null as the
            // third argument.
            App2.getDataManager().getAppServices().getPlaylistRepository().sendPlaylistStats(playlistId, statInfo, null);
        }

        /** Deletes the user's own playlist (the delete rows of DeletePlaylistDialog and OldBoomPlaylistWindow). */
        public static void addToQueue(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            // Only asks the repository to update the given playlist; it does not touch the main
            // activity.
            App2.getDataManager().getAppServices().getPlaylistRepository().requestPlaylistUpdate(playlistId);
        }

        public static void openPlaylistWithStat(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId, TracklistSourceParams statInfo, PlaylistId id) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // When no main activity is available the action is dropped silently, with no error and
            // no fallback.
            MainActivity mainActivity = playlistActionsListener.getMainActivity();
            if (mainActivity != null) {
                // Neither the last id nor the activity's state is checked, so a null id reaches
                // the dialog unchanged.
                new AddToPlaylistDialog(mainActivity, playlistId, statInfo, id).show();
            }
        }

        public static void unlikePlaylist(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            // Passes only the playlist id to requestPlaylistAction; no stat info goes with it.
            App2.getDataManager().getAppServices().getPlaylistRepository().requestPlaylistAction(playlistId);
        }

        public static void openPlaylistScreen(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            MainActivity mainActivity = playlistActionsListener.getMainActivity();
            if (mainActivity != null) {
                // Sends the user to the activity's edit-playlist screen, not to the playlist info
                // screen.
                mainActivity.openEditPlaylist(playlistId);
            }
        }

        public static void removePlaylist(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            MainActivity mainActivity = playlistActionsListener.getMainActivity();
            if (mainActivity != null) {
                // Shows the activity's delete dialog instead of calling the repository directly.
                mainActivity.showDeletePlaylistDialog(playlistId);
            }
        }

        public static void openPlaylistInfo(PlaylistActionsListener playlistActionsListener, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            MainActivity mainActivity = playlistActionsListener.getMainActivity();
            if (mainActivity != null) {
                // The second argument (the promo unit) is left empty.
                mainActivity.openPlaylistInfo(playlistId, null);
            }
        }

        public static void openPerson(PlaylistActionsListener playlistActionsListener, PersonId personId) {
            Intrinsics.checkNotNullParameter(personId, "personId");
            MainActivity mainActivity = playlistActionsListener.getMainActivity();
            if (mainActivity != null) {
                // The person id goes to the activity's profile screen.
                mainActivity.openProfile(personId);
            }
        }
    }

    /**
     * Each default method maps to exactly one helper, so overriding one of them leaves the others
     * unchanged.
     */
    default void openPerson(PersonId personId) {
        DefaultImpls.openPerson(this, personId);
    }

    default void openPlaylistInfo(PlaylistId playlistId) {
        DefaultImpls.openPlaylistInfo(this, playlistId);
    }

    default void openPlaylistScreen(PlaylistId playlistId) {
        DefaultImpls.openPlaylistScreen(this, playlistId);
    }

    default void openPlaylistWithStat(PlaylistId playlistId, TracklistSourceParams statInfo, PlaylistId id) {
        DefaultImpls.openPlaylistWithStat(this, playlistId, statInfo, id);
    }

    default void playPlaylist(PlaylistId playlistId, TracklistSourceParams statInfo) {
        DefaultImpls.playPlaylist(this, playlistId, statInfo);
    }

    default void removePlaylist(PlaylistId playlistId) {
        DefaultImpls.removePlaylist(this, playlistId);
    }

    default void unlikePlaylist(PlaylistId playlistId) {
        DefaultImpls.unlikePlaylist(this, playlistId);
    }

    default void addToQueue(PlaylistId playlistId) {
        DefaultImpls.addToQueue(this, playlistId);
    }
}
