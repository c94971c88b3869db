/*
 * Supplies default album click handling for list screens: opening an album, starting or restarting
 * its playback, and opening album menus. Each interface default method delegates to a static
 * helper in AlbumClickDefaults that takes the implementer as its first argument, so the helper can
 * reach the implementer's source-screen lookup, loading state and MainActivity. The index-based
 * variants turn a list position into a ListeningSource through getSourceScreen and then call the
 * variant that takes that source. Where a handler logs an analytics event, it does so before any
 * navigation or playback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface AlbumClickListener extends DataSourceCallback, Visibility, ActivityHost2 {
    /**
     * Holds the static bodies of the interface's default methods, plus pass-throughs to the
     * defaults of DataSourceCallback, Visibility and ActivityHost2.
     */
    final class AlbumClickDefaults {
        /**
         * Logs the click. If the album is available, it either starts the album or toggles play and
         * pause when the album is already current. If unavailable, it shows the album restriction.
         */
        public static void onAlbumPlayClick(AlbumClickListener albumClickListener,
                AlbumListItemView album, ListeningSource sourceScreen, String refInfo) {
            Intrinsics.checkNotNullParameter(album, "album");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");

            // The event is logged before the availability check, so taps on unavailable albums are
            // counted too.
            App2.getAnalytics().logEvent("Album.PlayClick", 0L, sourceScreen.name(), "");

            if (album.getAvailable()) {
                // Compares the player's current tracklist id with the album itself through equals,
                // so a match skips straight to restart().
                if (!Intrinsics.areEqual(
                        App2.getPlayer().getTracklistId(), album)) {
                    // This album is not the current tracklist; launch it

                    TracklistId currentTracklistId = App2.getPlayer()
                            .getTracklistId();
                    Shuffler shuffler = null;
                    // A Shuffler rooted at this album counts as the album being current. That case
                    // falls through to the play and pause toggle.
                    if (currentTracklistId instanceof Shuffler) {
                        shuffler = (Shuffler) currentTracklistId;
                    }
                    boolean isRoot = false;
                    if (shuffler != null) {
                        // isRoot is true when the shuffled tracklist is rooted at this album, and
                        // then playback is restarted rather than started anew.
                        isRoot = shuffler.isRoot(album);
                    }

                    if (!isRoot) {
                        // Zero tracks blocks playback only once TRACKLIST_READY is set. Without
                        // that flag, a zero count still lets startTracklist run.
                        if ((album.getTracks() == 0) && album.getFlags()
                                .contains(Album.Flags.TRACKLIST_READY)) {
                            Logger2.logInfo("Playlist is empty: %s", album);
                            new ToastMessage(R.string.unavailable_for_playing, new Object[0]).show();
                            return;
                        }

                        // Playing an album from either search screen also deletes it from search
                        // history.
                        if (sourceScreen == ListeningSource.global_search ||
                            sourceScreen == ListeningSource.my_music_search) {
                            App2.getDatabase()
                                    .getSearchHistoryDao().removeAlbum(album);
                        }

                        // Passes 0L and false as fixed arguments, together with the listener's
                        // isLoading() state, the source screen and refInfo.
                        App2.getPlayer()
                                .startTracklist(album, albumClickListener.isLoading(), sourceScreen,
                                        0L, false, refInfo);
                        return;
                    }
                }

                // This album is already the current tracklist
                App2.getPlayer().restart();
                return;
            }

            // For an unavailable album, the click is dropped silently when no MainActivity is
            // attached; otherwise the album's permission decides which restriction is shown.
            MainActivity mainActivity = albumClickListener.getMainActivity();
            if (mainActivity == null) {
                return;
            }

            mainActivity.showAlbumRestriction(album.getAlbumPermission());
        }

        public static void onDataSourceChangedDefault(AlbumClickListener $self) {
            DataSourceCallback.Defaults.onDataSourceChanged($self);
        }

        /**
         * Opens the menu only when the implementer is also an AlbumMenuCallback and a MainActivity
         * is present; if either is missing, the call returns without showing anything.
         */
        public static void showAlbumMenu(AlbumClickListener $self,
                AlbumId albumId, int index) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");

            AlbumMenuCallback albumMenuCallback;
            if ($self instanceof AlbumMenuCallback) {
                albumMenuCallback = (AlbumMenuCallback) $self;
            } else {
                albumMenuCallback = null;
            }
            if (albumMenuCallback == null) {
                return;
            }

            MainActivity mainActivity = $self.getMainActivity();
            if (mainActivity == null) {
                return;
            }

            // Only the source screen for this index is filled in, and the implementer itself
            // serves as the dialog's callback.
            AlbumMenuDialog albumMenuDialog = new AlbumMenuDialog(mainActivity, albumId,
                    new TracklistSourceParams($self.getSourceScreen(index), null,
                            0, null, null, null, 62, null),
                    albumMenuCallback);
            albumMenuDialog.show();
        }

        public static boolean isVisible(AlbumClickListener $self) {
            return Visibility.Defaults.isVisible($self);
        }

        /**
         * Logs the click, removes the album from search history when the source is a search
         * screen, then asks MainActivity to open the album with the screen and refInfo; without a
         * MainActivity only the first two steps happen.
         */
        public static void onAlbumClick(AlbumClickListener $self, AlbumId albumId,
                ListeningSource sourceScreen, String refInfo) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");

            App2.getAnalytics().logEvent("Album.Click", 0L, sourceScreen.name(), "");

            if (sourceScreen == ListeningSource.global_search ||
                sourceScreen == ListeningSource.my_music_search) {
                App2.getDatabase()
                        .getSearchHistoryDao().removeAlbum(albumId);
            }

            MainActivity mainActivity = $self.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openAlbum(albumId, sourceScreen, refInfo);
            }
        }

        public static void onRangeDefault(AlbumClickListener $self,
                int startIndex, int endIndex) {
            DataSourceCallback.Defaults.onRange($self, startIndex, endIndex);
        }

        public static boolean isHidden(AlbumClickListener $self) {
            return Visibility.Defaults.isHidden($self);
        }

        /**
         * Resolves the screen for the list index and opens the album with refInfo omitted: bit 4
         * of the mask marks that argument as absent, so it becomes null.
         */
        public static void onAlbumClickAt(AlbumClickListener $self, AlbumId albumId, int index) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");

            onAlbumClickDefault$default($self, albumId, $self.getSourceScreen(index), null, 4, null);
        }

        /**
         * Logs Album.ActionClick and opens the album menu with the index's source screen; without
         * a MainActivity only the log happens. onAlbumActionClickAt below runs the same steps.
         */
        public static void onAlbumActionClick(AlbumClickListener albumClickListener, AlbumId albumId, int i) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            ListeningSource listeningSource = albumClickListener.getSourceScreen(i);
            App2.getAnalytics().logEvent("Album.ActionClick", 0L, listeningSource.name(), "");
            MainActivity mainActivity = albumClickListener.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openAlbumMenu(albumId, new TracklistSourceParams(listeningSource), null);
            }
        }

        public static MainActivity getMainActivity(AlbumClickListener $self) {
            return ActivityHost2.DefaultImpls.getMainActivity($self);
        }

        public static void onAlbumPlayClickAt(AlbumClickListener $self,
                AlbumListItemView album, int index, String refInfo) {
            Intrinsics.checkNotNullParameter(album, "album");

            // Converts the index to a source screen and dispatches through the interface method,
            // so an implementer's override of onAlbumPlayClick still runs.
            $self.onAlbumPlayClick(album, $self.getSourceScreen(index), refInfo);
        }

        public static void onItemChangedDefault(AlbumClickListener $self, int index) {
            DataSourceCallback.Defaults.onItemChanged($self, index);
        }

        public static void onAlbumActionClickAt(AlbumClickListener albumClickListener, AlbumId albumId, int i) {
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            ListeningSource listeningSource = albumClickListener.getSourceScreen(i);
            App2.getAnalytics().logEvent("Album.ActionClick", 0L, listeningSource.name(), "");
            MainActivity mainActivity = albumClickListener.getMainActivity();
            if (mainActivity != null) {
                mainActivity.openAlbumMenu(albumId, new TracklistSourceParams(listeningSource), null);
            }
        }

        /**
         * When bit 4 of i is set, refInfo counts as omitted and is replaced by null; a non-null
         * $super is rejected with UnsupportedOperationException.
         */
        public static void onAlbumPlayClickAtDefault(AlbumClickListener $self,
                AlbumListItemView album, int index, String refInfo, int i, Object $super) {
            if (($super == null)) {
                $self.onAlbumPlayClickAt(album, index, (i & 4) != 0 ? null : refInfo);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPlayClick");
        }

        public static void onAlbumClickDefault$default(AlbumClickListener $self, AlbumId albumId,
                ListeningSource j, String str, int i,
                Object $super) {
            if ($super != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAlbumClick");
            }
            // Same contract as above: bit 4 turns str into null, and no other bit is checked.
            $self.onAlbumClick(albumId, j, (i & 4) != 0 ? null : str);
        }
    }

    /**
     * Logs Album.ActionClick for the index's screen and opens the album menu, a path it shares
     * with onAlbumRemoveClick.
     */
    default void onAlbumAddClick(AlbumId albumId, int i) {
        AlbumClickDefaults.onAlbumActionClickAt(this, albumId, i);
    }

    default void onAlbumClick(AlbumId albumId, ListeningSource sourceScreen, String str) {
        AlbumClickDefaults.onAlbumClick(this, albumId, sourceScreen, str);
    }

    /**
     * This is the default play handler; implementers may override it, and onAlbumPlayClickAt calls
     * through it.
     */
    default void onAlbumPlayClick(AlbumListItemView album, ListeningSource sourceScreen, String refInfo) {
        AlbumClickDefaults.onAlbumPlayClick(this, album, sourceScreen, refInfo);
    }

    default void onAlbumPlayClickAt(AlbumListItemView album, int index, String str) {
        AlbumClickDefaults.onAlbumPlayClickAt(this, album, index, str);
    }

    default void onAlbumRemoveClick(AlbumId albumId, int i) {
        AlbumClickDefaults.onAlbumActionClick(this, albumId, i);
    }

    /**
     * Opens the album page through onAlbumClickAt, logging Album.Click for the index's screen.
     */
    default void onAlbumShareClick(AlbumId albumId, int i) {
        AlbumClickDefaults.onAlbumClickAt(this, albumId, i);
    }

    default void showAlbumMenu(AlbumId albumId, int index) {
        AlbumClickDefaults.showAlbumMenu(this, albumId, index);
    }
}
