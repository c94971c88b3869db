/*
 * Supplies default playlist click and menu handling for screens that also implement
 * DataSourceCallback, Visibility and ActivityHost2. Each interface default forwards to a static
 * method in Defaults. That method turns the list position into a ListeningSource, logs an
 * analytics event, and then opens a dialog or a MainActivity screen, or starts playback. Every
 * handler that needs the activity casts getActivity() to MainActivity and does nothing when it is
 * null. When a playlist is opened or played from either search source, it is first dropped from
 * the search history.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface PlaylistEventListener extends DataSourceCallback, Visibility, ActivityHost2 {
    /**
     * Routed to onPlaylistActionClick, which logs Playlist.ActionClick and opens the actions
     * screen for the playlist.
     */
    default void onPlaylistDeleteClick(PlaylistId playlistId, int i) {
        Defaults.onPlaylistActionClick(this, playlistId, i);
    }

    /**
     * Routed to onPlaylistMenuClick, whose steps match onPlaylistActionClick: the same analytics
     * event and the same actions screen.
     */
    default void onPlaylistDownloadClick(PlaylistId playlistId, int i) {
        Defaults.onPlaylistMenuClick(this, playlistId, i);
    }

    default void onPlaylistLongClick(PlaylistId playlistId, int i) {
        Defaults.showPlaylistOptions(this, playlistId, i);
    }

    /**
     * Turns the position into a source and re-enters through openTracklist, so an override of
     * openTracklist also changes this path.
     */
    default void onTracklistMenuClick(PlaylistTracklistImpl playlistTracklistImpl, int i) {
        Defaults.onTracklistClick(this, playlistTracklistImpl, i);
    }

    default void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource listeningSource, MusicUnit musicUnit) {
        Defaults.openPlaylist(this, playlistId, listeningSource, musicUnit);
    }

    default void onPlaylistViewClick(PlaylistView playlistView) {
        Defaults.showPlaylistMenu(this, playlistView);
    }

    default void openTracklist(PlaylistTracklistImpl playlistTracklistImpl, ListeningSource listeningSource) {
        Defaults.onPlayClick(this, playlistTracklistImpl, listeningSource);
    }

    /**
     * Goes through onPlaylistSourceAction, which maps the position to a source and calls
     * onPlaylistSourceClick, so an override of that method applies here too.
     */
    default void onPlaylistClick(PlaylistId playlistId, int i, MusicUnit musicUnit) {
        Defaults.onPlaylistSourceAction(this, playlistId, i, musicUnit);
    }

    public final class Defaults {
        public static boolean checkEnabled(PlaylistEventListener $this) {
            return Visibility.Defaults.checkEnabled($this);
        }

        public static void showPlaylistOptions(PlaylistEventListener $this, PlaylistId playlistId, int position) {
            // Kotlin null check that throws with the parameter name when playlistId is null.
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            PlaylistActionsListener playlistActionsListener = null;
            // The options dialog needs a PlaylistActionsListener, so the menu is shown only when
            // this listener also implements that interface; otherwise the long click does nothing.
            if ($this instanceof PlaylistActionsListener) {
                playlistActionsListener = (PlaylistActionsListener) $this;
            }
            if (playlistActionsListener != null) {
                MainActivity it = (MainActivity) $this.getActivity();
                if (it != null) {
                    new PlaylistMenuDialog(
                            it, playlistId,
                            new TracklistSourceParams($this.getSourceScreen(position), null, 0, null, null, null, 62, null),
                            playlistActionsListener).show();
                }
            }
        }

        public static boolean isPlaylistEnabled(PlaylistEventListener $this) {
            return Visibility.Defaults.isPlaylistEnabled($this);
        }

        public static void onPlaylistMenuClick(PlaylistEventListener $this, PlaylistId playlistId, int position) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            // The position is mapped to a ListeningSource first, and that source's name becomes
            // the analytics label.
            ListeningSource source = $this.getSourceScreen(position);
            App2.getAnalytics().logEvent("Playlist.ActionClick", 0L, source.name(), "");
            MainActivity mainActivity = (MainActivity) $this.getActivity();
            if (mainActivity != null) {
                mainActivity.openPlaylistActions(playlistId, new TracklistSourceParams(source), null);
            }
        }

        /**
         * Kotlin default-argument bridge for onPlaylistClick: mask bit 2 sets the position to 0
         * and bit 4 sets musicUnit to null, so mask 6 turns the call into onPlaylistClick(id, 0,
         * null). A non-null last argument throws.
         */
        public static void onPlaylistClickWithDefaults(PlaylistEventListener playlistEventListener, PlaylistId playlistId, int i, MusicUnit musicUnit, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPlaylistClick");
            }
            if ((i2 & 2) != 0) {
                i = 0;
            }
            if ((i2 & 4) != 0) {
                musicUnit = null;
            }
            playlistEventListener.onPlaylistClick(playlistId, i, musicUnit);
        }

        public static void openPlaylist(PlaylistEventListener $this, PlaylistId playlistId, ListeningSource sourceScreen, MusicUnit shuffleType) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            App2.getAnalytics().logEvent("Playlist.Click", 0L, sourceScreen.name(), "");
            // A playlist opened from either search source is removed from the search history
            // before the activity opens it.
            if (sourceScreen == ListeningSource.global_search || sourceScreen == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removePlaylist(playlistId);
            }
            MainActivity mainActivity = (MainActivity) $this.getActivity();
            if (mainActivity != null) {
                mainActivity.openPlaylist(playlistId, shuffleType);
            }
        }

        public static MainActivity getActivity(PlaylistEventListener $this) {
            return ActivityHost2.DefaultImpls.getMainActivity($this);
        }

        public static void showPlaylistMenu(PlaylistEventListener $this, PlaylistView playlistView) {
            Intrinsics.checkNotNullParameter(playlistView, "playlistView");
            MainActivity it = (MainActivity) $this.getActivity();
            if (it != null) {
                new PlaylistShareDialog(it, playlistView).show();
            }
        }

        public static void onPlaylistActionClick(PlaylistEventListener $this, PlaylistId playlistId, int position) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            ListeningSource source = $this.getSourceScreen(position);
            App2.getAnalytics().logEvent("Playlist.ActionClick", 0L, source.name(), "");
            MainActivity mainActivity = (MainActivity) $this.getActivity();
            if (mainActivity != null) {
                mainActivity.openPlaylistActions(playlistId, new TracklistSourceParams(source), null);
            }
        }

        public static void onPlayClick(PlaylistEventListener $this, PlaylistTracklistImpl playlistTracklistImpl, ListeningSource listeningSource) {
            Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
            Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
            App2.getAnalytics().logEvent("Playlist.PlayClick", 0L, listeningSource.name(), "");
            // If the player already holds this tracklist, or holds a Shuffler whose root is this
            // playlist, playback restarts instead of loading the playlist again.
            if (!Intrinsics.areEqual(App2.getPlayer().getTracklistId(), playlistTracklistImpl)) {
                boolean isRootShuffler = false;
                TracklistId currentTracklist = App2.getPlayer().getTracklistId();
                Shuffler shuffler = null;
                if (currentTracklist instanceof Shuffler) {
                    shuffler = (Shuffler) currentTracklist;
                }
                if (shuffler != null && shuffler.isRoot(playlistTracklistImpl)) {
                    isRootShuffler = true;
                }
                if (!isRootShuffler) {
                    // A playlist whose track list is known (TRACKLIST_READY) and has zero tracks
                    // can't be played: the case is logged, a toast is shown and nothing starts.
                    // With zero tracks but the flag missing, playback is still tried.
                    if (playlistTracklistImpl.getTracks() == 0 && playlistTracklistImpl.getFlags().contains(Playlist.Flags.TRACKLIST_READY)) {
                        Logger2.logInfo("Playlist is empty: %s", playlistTracklistImpl);
                        new ToastMessage(R.string.unavailable_for_playing, new Object[0]).show();
                        return;
                    }
                    if (listeningSource == ListeningSource.global_search || listeningSource == ListeningSource.my_music_search) {
                        App2.getDatabase().getSearchHistoryDao().removePlaylist(playlistTracklistImpl);
                    }
                    // Starts the tracklist with the listener's playlist origin; the return keeps
                    // the restart below for the already-loaded case only.
                    App2.getPlayer().startTracklist(playlistTracklistImpl, $this.getPlaylistOrigin(), listeningSource, 0L, false, null);
                    return;
                }
            }
            App2.getPlayer().restart();
        }

        public static void onTracklistClick(PlaylistEventListener $this, PlaylistTracklistImpl playlistTracklistImpl, int position) {
            Intrinsics.checkNotNullParameter(playlistTracklistImpl, "playlist");
            $this.openTracklist(playlistTracklistImpl, $this.getSourceScreen(position));
        }

        public static void onPlaylistSourceAction(PlaylistEventListener $this, PlaylistId playlistId, int position, MusicUnit shuffleType) {
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            $this.onPlaylistSourceClick(playlistId, $this.getSourceScreen(position), shuffleType);
        }

        public static void onItemPosition(PlaylistEventListener $this, int position) {
            DataSourceCallback.Defaults.onItemPosition($this, position);
        }
    }
}
