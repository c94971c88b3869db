/*
 * Behavior shared by track list screens. Each default method forwards to a static helper in
 * TrackMenuViewKt and passes the view itself, so the helpers can call back into members the
 * implementer may override. Beyond its inherited interfaces, an implementer supplies only
 * getTracklistIdAt and getListeningSource. A click opens a track menu. A long click goes through
 * deleteTrack, which branches on the track's download state to play the track, resume its download
 * or offer removal from the device. The helpers reach the player, database, data manager and
 * analytics through App2, and UI steps stop without feedback when no MainActivity is available.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface TrackMenuView extends ActivityHost2, AppStateProvider, TrackDeleteHandler {

    default void showTrackMenu(AbsTrackImpl track, TracklistSourceParams statInfo, boolean isRestricted) {
        TrackMenuViewKt.showTrackMenu(this, track, statInfo, isRestricted);
    }

    default boolean isSingleTracklist() {
        return TrackMenuViewKt.isSingleTracklist(this);
    }

    /**
     * The helper looks up the listening source and tracklist id at tracksCount and stores position
     * in the stat params.
     */
    default void onTrackClick(AbsTrackImpl track, int position, int tracksCount, boolean isRestricted) {
        TrackMenuViewKt.onTrackClick(this, track, position, tracksCount, isRestricted);
    }

    /**
     * As with onTrackClick, the third argument is the lookup index and the second becomes the stat
     * position.
     */
    default void onTrackLongClick(TrackId trackId, int position, int tracksCount) {
        TrackMenuViewKt.onTrackLongClick(this, trackId, position, tracksCount);
    }

    default void toggleLike(AbsTrackImpl track, TracklistSourceParams statInfo, PlaylistId playlistId) {
        TrackMenuViewKt.toggleLike(this, track, statInfo, playlistId);
    }

    default void downloadTrack(TrackId trackId) {
        TrackMenuViewKt.downloadTrack(this, trackId);
    }

    default void downloadTracklist(DownloadableTracklist tracklistId) {
        TrackMenuViewKt.downloadTracklist(this, tracklistId);
    }

    default void deleteTrack(TrackId track, TracklistId trackId, TracklistSourceParams sourceParams) {
        TrackMenuViewKt.deleteTrack(this, track, trackId, sourceParams);
    }

    default void playTracklist(TracklistItem tracklistItem, int position) {
        TrackMenuViewKt.playTracklist(this, tracklistItem, position);
    }

    default void playTrackFromTracklist(MusicTrack musicTrack, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        TrackMenuViewKt.playTrackFromTracklist(this, musicTrack, tracklistId, sourceParams);
    }

    default void setDeleteConfirmationShown(boolean isEnabled) {
        TrackMenuViewKt.setDeleteConfirmationShown(this, isEnabled);
    }

    default void openTracklist(DownloadableTracklist tracklistId, ListeningSource sourceScreen) {
        TrackMenuViewKt.openTracklist(this, tracklistId, sourceScreen);
    }

    /**
     * Tracklist id for an index; it may be null, and a long click then does nothing.
     */
    TracklistId getTracklistIdAt(int position);

    /**
     * Listening source for an index; it sets analytics labels and decides whether search history
     * is pruned.
     */
    ListeningSource getListeningSource(int position);

    default void playTracklistItemAt(TracklistItem tracklistItem, int position, String statData) {
        TrackMenuViewKt.playTracklistItemAt(this, tracklistItem, position, statData);
    }

    /**
     * Static implementations behind the default methods; each takes the view as its first argument
     * so it can call the view's members.
     */
    final class TrackMenuViewKt {

        public static boolean isDontAskAgain(TrackMenuView trackMenuView) {
            return TrackDeleteHandler.TrackDeleteHelper.defaultDontShowAgain(trackMenuView);
        }

        /**
         * Always false, so the quick-removal shortcut in deleteTrack depends only on
         * isDontShowAgain unless an implementer overrides isSingleTracklist.
         */
        public static boolean isSingleTracklist(TrackMenuView trackMenuView) {
            return false;
        }

        public static boolean isFavoriteEnabled(TrackMenuView trackMenuView) {
            return AppStateProvider.ViewModeChecks.isEnabledDefault(trackMenuView);
        }

        public static boolean isOfflineEnabled(TrackMenuView trackMenuView) {
            return AppStateProvider.ViewModeChecks.isDownloadedOnly(trackMenuView);
        }

        public static MainActivity getMainActivity(TrackMenuView trackMenuView) {
            return ActivityHost2.DefaultImpls.getMainActivity(trackMenuView);
        }

        /**
         * Has no effect, so the file-confirmation checkbox choice is not stored unless an
         * implementer overrides setDeleteConfirmationShown.
         */
        public static void setDeleteConfirmationShown(TrackMenuView trackMenuView, boolean isEnabled) {
        }

        public static void playTracklistItemAt(TrackMenuView trackMenuView, TracklistItem tracklistItem, int position, String statData) {
            Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
            // Empty items are ignored here without feedback; playTracklist shows its toast before
            // it calls in.
            if (tracklistItem.isEmpty()) {
                return;
            }
            // A non-empty item without a tracklist is reported to the crash reporter, wrapped with
            // the item's text, and then skipped.
            if (tracklistItem.getTracklist() == null) {
                CrashReporter.INSTANCE.recordCrash(new Exception("track.tracklist is null", new Exception(tracklistItem.toString())));
                return;
            }
            PlayerTrackView currentTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
            // Tapping the item that is already playing only advances the player to the next track.
            // The comparison uses equals, and a null current track view never matches.
            if (Intrinsics.areEqual(tracklistItem, currentTrackView != null ? currentTrackView.getTrack() : null)) {
                App2.getPlayer().next();
                return;
            }
            ListeningSource sourceScreen = trackMenuView.getListeningSource(position);
            // Plays started from either search screen also drop the item from search history.
            if (sourceScreen == ListeningSource.global_search || sourceScreen == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeTrack(tracklistItem);
            }
            // Playback receives the listening source and the caller's stat data, which
            // playTracklist passes as null.
            App2.getPlayer().playTrackItem(tracklistItem, false, sourceScreen, statData);
        }

        public static void requireTrackAccess(TrackMenuView trackMenuView, TrackId trackId, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Delegates to TrackDeleteHelper.deleteTrackWithConfirm with the callback, not to the
            // deleteTrack logic below.
            TrackDeleteHandler.TrackDeleteHelper.deleteTrackWithConfirm(trackMenuView, trackId, callback);
        }

        public static void downloadTrack(TrackMenuView trackMenuView, TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            App2.getDataManager().getTracklistStore().downloadTrack(trackId, null, null);
        }

        public static void downloadTracklist(TrackMenuView trackMenuView, DownloadableTracklist tracklist) {
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            App2.getDataManager().getTracklistStore().downloadTracklist(tracklist, null);
        }

        public static void deleteTrack(TrackMenuView trackMenuView, TrackId trackId, TracklistId tracklistId, TracklistSourceParams statInfo) {
            MusicTrack track;
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // A TrackId that is already a MusicTrack is used directly. Any other id is looked up
            // in the track DAO, and a miss shows a download-error toast and stops.
            if (trackId instanceof MusicTrack) {
                track = (MusicTrack) trackId;
            } else {
                track = null;
            }
            if (track == null) {
                track = App2.getDatabase().getTrackDao().getByEntity(trackId);
            }
            if (track == null) {
                Object[] args = new Object[0];
                new ToastMessage(R.string.download_error_track, args).show();
                return;
            }
            // NONE plays the track and IN_PROGRESS calls downloadTrack again. SUCCESS offers
            // removal. FAIL retries the download unless the track permission is AVAILABLE, in
            // which case the track plays. Any other state does nothing.
            switch (track.getDownloadState()) {

                case NONE:
                    break;

                case IN_PROGRESS:
                    trackMenuView.downloadTrack(trackId);
                    return;

                case SUCCESS:
                    // Count of tracklists that reference the track; it chooses the confirmation
                    // text and the setting that stores the checkbox.
                    int i = App2.getDatabase().getTrackDao().countTrackReferences(trackId);
                    String string = App2.getApp().getString(R.string.delete);
                    Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.delete)");
                    // Removal skips the dialog when the don't-show flag is set, or when the view
                    // is a single tracklist and at most one reference exists. With the flag off, 3
                    // references bring up the other-tracklist dialog and 1 reference brings up the
                    // file-confirmation dialog.
                    if (trackMenuView.isDontShowAgain() || trackMenuView.isSingleTracklist() && i <= 1) {
                        App2.getDataManager().getTracklistStore().removeTrack(trackId);
                        Object[] args = new Object[0];
                        new ThemedMessage(R.string.removed_from_device, args).show();
                        return;
                    } else {
                        ConfirmDialog.Builder builder;
                        Function1<Boolean, Unit> onConfirm;
                        if (i > 1) {
                            MainActivity activity = trackMenuView.getMainActivity();
                            // Without a MainActivity no dialog can be shown, so nothing is
                            // removed.
                            if (activity == null) {
                                return;
                            }
                            String string1 = App2.getApp().getString(R.string.delete_track_from_other_tracklist);
                            Intrinsics.checkNotNullExpressionValue(string1, "app().getString(R.string\u2026ack_from_other_tracklist)");
                            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(activity, string1);
                            String string2 = App2.getApp().getString(R.string.dont_show_again);
                            Intrinsics.checkNotNullExpressionValue(string2, "app().getString(R.string.dont_show_again)");
                            // The don't-show-again checkbox starts checked.
                            builder = dialogBuilder.setCheckbox(string2, true);
                            final class DeleteFromOtherTracklistAction extends Lambda implements Function1 {
                                DeleteFromOtherTracklistAction() {
                                    super(1);
                                }

                                public final void onInvoke(boolean dontShowAgain) {
                                    // The checkbox value is stored through setDontAskAgain before
                                    // the track is removed from the device.
                                    trackMenuView.setDontAskAgain(dontShowAgain);
                                    App2.getDataManager().getTracklistStore().removeTrack(trackId);
                                    new ThemedMessage(R.string.removed_from_device, new Object[0]).show();
                                }

                                @Override
                                public Object invoke(Object obj) {
                                    onInvoke((Boolean) obj);
                                    return Unit.INSTANCE;
                                }
                            }

                            onConfirm = new DeleteFromOtherTracklistAction();
                        } else {
                            MainActivity activity = trackMenuView.getMainActivity();
                            if (activity == null) {
                                return;
                            }
                            String string1 = App2.getApp().getString(R.string.delete_file_confirmation);
                            Intrinsics.checkNotNullExpressionValue(string1, "app().getString(R.string.delete_file_confirmation)");
                            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(activity, string1);
                            String string2 = App2.getApp().getString(R.string.dont_show_again);
                            Intrinsics.checkNotNullExpressionValue(string2, "app().getString(R.string.dont_show_again)");
                            builder = dialogBuilder.setCheckbox(string2, true);
                            final class DeleteFileAction extends Lambda implements Function1 {
                                DeleteFileAction() {
                                    super(1);
                                }

                                public final void onInvoke(boolean dontShowAgain) {
                                    // Here the checkbox value goes to setDeleteConfirmationShown,
                                    // a setting separate from the one in the other-tracklist
                                    // dialog, and then the track is removed.
                                    trackMenuView.setDeleteConfirmationShown(dontShowAgain);
                                    App2.getDataManager().getTracklistStore().removeTrack(trackId);
                                    new ThemedMessage(R.string.removed_from_device, new Object[0]).show();
                                }

                                @Override
                                public Object invoke(Object obj) {
                                    onInvoke((Boolean) obj);
                                    return Unit.INSTANCE;
                                }
                            }

                            onConfirm = new DeleteFileAction();
                        }
                        // The R.string.delete label becomes the positive button; removal happens
                        // only through the confirm listener.
                        builder.setConfirmListener(onConfirm).setPositiveButton(string).build().show();
                        return;
                    }

                case FAIL:
                    if (track.getTrackPermission() != MusicTrack.TrackPermission.AVAILABLE) {
                        trackMenuView.downloadTrack(trackId);
                        return;
                    }
                    break;

                default:
                    return;
            }
            // Reached only from NONE, and from FAIL when the permission is AVAILABLE.
            trackMenuView.playTrackFromTracklist(track, tracklistId, statInfo);
        }

        public static void setDontAskAgain(TrackMenuView trackMenuView, boolean value) {
            // Forwards the choice to TrackDeleteHelper.applyDontAskAgain.
            TrackDeleteHandler.TrackDeleteHelper.applyDontAskAgain(trackMenuView, value);
        }

        public static void openTracklist(TrackMenuView trackMenuView, DownloadableTracklist tracklist, ListeningSource sourceScreen) {
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            MainActivity activity = trackMenuView.getMainActivity();
            // Without a MainActivity the tracklist is not opened and no feedback is given.
            if (activity != null) {
                activity.openTracklist(tracklist, sourceScreen);
            }
        }

        public static void playTracklist(TrackMenuView trackMenuView, TracklistItem tracklistItem, int i) {
            Intrinsics.checkNotNullParameter(tracklistItem, "tracklistItem");
            // The click is logged before the emptiness check, so clicks on unavailable tracks are
            // counted too.
            App2.getAnalytics().logEvent2("Track.Click", 0L, trackMenuView.getListeningSource(i).name(), "");
            if (tracklistItem.isEmpty()) {
                new ToastMessage(R.string.player_track_unavailable_error, new Object[0]).show();
                return;
            }
            trackMenuView.playTracklistItemAt(tracklistItem, i, null);
        }

        public static void onTrackClick(TrackMenuView trackMenuView, AbsTrackImpl absTrackImpl, int i, int i2, boolean isRestricted) {
            Intrinsics.checkNotNullParameter(absTrackImpl, "trackId");
            // The stat params take the source and tracklist id at i2 and use i as the position;
            // the remaining fields are left to the constructor's defaults.
            trackMenuView.showTrackMenu(absTrackImpl, new TracklistSourceParams(trackMenuView.getListeningSource(i2), trackMenuView.getTracklistIdAt(i2), i, null, null, null, 56, null), isRestricted);
        }

        public static void playTrackFromTracklist(TrackMenuView trackMenuView, MusicTrack musicTrack, TracklistId tracklistId, TracklistSourceParams sourceParams) {
            Intrinsics.checkNotNullParameter(musicTrack, "track");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklistId");
            Intrinsics.checkNotNullParameter(sourceParams, "statInfo");
            MainActivity activity = trackMenuView.getMainActivity();
            if (activity != null) {
                activity.playTrack(musicTrack, tracklistId, sourceParams);
            }
        }

        public static void showTrackMenu(TrackMenuView trackMenuView, AbsTrackImpl track, TracklistSourceParams statInfo, boolean isRestricted) {
            MainActivity activity;
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // The menu click is logged even when no menu can be shown.
            App2.getAnalytics().logEvent2("Track.MenuClick", 0L, statInfo.getListeningSource().name(), "");
            // The menu appears only for views that also implement TrackActions, because the dialog
            // takes the view as its action handler, and only when a MainActivity exists.
            if (trackMenuView instanceof TrackActions) {
                activity = trackMenuView.getMainActivity();
                if (activity == null) {
                    return;
                }
                new TrackMenuDialog.Builder(activity, track, statInfo, (TrackActions) trackMenuView).setRestricted(isRestricted)
                        .setTitle(track.getName()).setArtistName(track.getArtistName()).build().show();
            }
        }

        public static void toggleLike(TrackMenuView trackMenuView, AbsTrackImpl track, TracklistSourceParams statInfo, PlaylistId id) {
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            // The LIKED flag decides the direction. The analytics label names the action about to
            // happen, so a liked track logs "Dislike".
            boolean isLiked = track.getFlags().contains(MusicTrack.Flags.LIKED);
            App2.getAnalytics().logEvent("Track.LikeClick", 0L, statInfo.getListeningSource().name(), isLiked ? "Dislike" : "Like");
            // As in playTracklistItemAt, an action from either search screen drops the track from
            // search history.
            if (statInfo.getListeningSource() == ListeningSource.global_search || statInfo.getListeningSource() == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeTrack(track);
            }
            if (isLiked) {
                App2.getDataManager().getAppServices().getTrackContentManager().removeTrackFromMyMusic(track);
            } else {
                App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(track, statInfo, id);
                // After an add, only MusicTrack instances are also reported to the track events.
                if (track instanceof MusicTrack) {
                    App2.getAnalytics().getTrackEvents().addTrack((MusicTrack) track, statInfo);
                }
            }
        }

        public static void onTrackLongClick(TrackMenuView trackMenuView, TrackId trackId, int i, int i2) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Without a tracklist id at i2 the long click is ignored.
            TracklistId id = trackMenuView.getTracklistIdAt(i2);
            if (id == null) {
                return;
            }
            ListeningSource sourceScreen = trackMenuView.getListeningSource(i2);
            if (sourceScreen == ListeningSource.global_search || sourceScreen == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeTrack(trackId);
            }
            // The long click continues in deleteTrack, with i as the position in the stat params.
            trackMenuView.deleteTrack(trackId, id, new TracklistSourceParams(sourceScreen, id, i, null, null, null, 56, null));
        }
    }
}
