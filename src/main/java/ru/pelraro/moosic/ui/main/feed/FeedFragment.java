/*
 * Hosts the main feed tab: a list of feed blocks backed by a FeedScreenDataSource, with an app bar
 * that follows list scrolling. While resumed, the fragment is registered with the feed sync
 * manager; refreshFeed starts a sync and onFeedUpdated reloads the list. onResume starts a refresh
 * when the last sync is old enough, and updatePlaceholders chooses between the list, a progress
 * state, an empty state, an error state or a toast. Most entity, track and playlist actions are
 * forwarded to interface default bodies, while a few open dialogs or call the MainActivity
 * directly. Two delete-confirmation flags survive recreation through the saved state bundle.
 */
package ru.pelraro.moosic.ui.main.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

import java.util.Locale;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.base.BaseMusicFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.AlbumMenuCallback;
import unnamed.AlbumMenuDialog;
import unnamed.AppBarOffsetListener;
import unnamed.App2;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import unnamed.TrackMenuView;
import unnamed.FeedSyncManager;
import unnamed.FragmentFeedBinding;
import unnamed.IndexedCollection;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PlayerScreenHost;
import unnamed.PlaylistActionsListener;
import unnamed.PlaylistMenuDialog;
import kotlin.jvm.functions.Function0;
import unnamed.ProgressErrorView;
import unnamed.ClickTarget;
import unnamed.ArtistActions;
import unnamed.TappableItem;
import unnamed.TrackActions;
import unnamed.TracklistSourceParams;
import unnamed.ToastMessage;
import kotlin.Unit;

/**
 * Main feed tab
 */
public final class FeedFragment extends BaseMusicFragment
        implements EntityActions,
        TrackActions,
        PlaylistActionsListener,
        AlbumMenuCallback,
        PlayerScreenHost,
        FeedSyncManager.FeedListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView; all access goes through getBinding, which
     * throws while it is null.
     */
    private FragmentFeedBinding binding;
    private boolean isPendingScroll;
    /**
     * Both flags default to false, are written to outState in onSaveInstanceState and are read
     * back in onCreate under matching keys.
     */
    private boolean deleteTrackFileConfirmed;
    private boolean deleteTrackFromOtherTracklistsConfirmed;

    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * instead of returning null.
     */
    private FragmentFeedBinding getBinding() {
        FragmentFeedBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    /**
     * Static target of the retry listener built in updatePlaceholders; a retry starts a new sync
     * through refreshFeed.
     */
    private static final void onRetryClicked(FeedFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshFeed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        this.binding = FragmentFeedBinding.inflate(inflater, container, false);
        CoordinatorLayout root = this.getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener that onResume adds, so onFeedUpdated is expected only between
        // onResume and onPause.
        App2.getDataManager().getAppServices().getFeedSyncManager().getFeedUpdatedNotifier().minusAssign(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        final AppBarLayout appBarLayout = this.getBinding().appBar;
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appbar");
        recyclerView.addOnScrollListener(new AppBarOffsetListener(appBarLayout, this));
    }

    @Override
    public DataSource3 createDataSource(MusicListAdapter adapter, DataSource3 dataSource, Bundle bundle) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // After a refresh the adapter's collectSavedStates runs, otherwise clearSavedStates. Each
        // call returns a new FeedScreenDataSource bound to this fragment.
        if (this.isRefreshed()) {
            adapter.collectSavedStates();
        } else {
            adapter.clearSavedStates();
        }
        return new FeedScreenDataSource(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = this.getMainActivity();
        if (mainActivity != null) {
            mainActivity.setStatusBarTransparent(false);
        }
        // The fragment registers before the staleness check, so the sync that refreshFeed may
        // start just below reports back to this fragment.
        App2.getDataManager().getAppServices().getFeedSyncManager().getFeedUpdatedNotifier().plusAssign(this);
        long servertime = App2.getTimeSource().getCurrentTime();
        long syncts = App2.getProfileVersion().getFeedScreen().getLastSyncTs();
        // A refresh runs when more than 300000 time units have passed since the last feed sync.
        // For example, a current time of 1,000,000 and a last sync at 600,000 give 400,000, which
        // exceeds 300000, so refreshFeed runs; a gap of exactly 300000 does not. With no sync yet
        // (lastSyncTs 0), any current time above 300000 triggers a refresh.
        if (servertime - syncts > 300000L) {
            this.refreshFeed();
        }
    }

    @Override
    public void onTrackClick(AbsTrackImpl track, int operationId, int queueId, boolean collapsed) {
        TrackMenuView.TrackMenuViewKt.onTrackClick(this, track, operationId, queueId, collapsed);
    }

    @Override
    public TracklistId getTracklistIdAt(int position) {
        // Returns null when the list has no adapter or its adapter is not a MusicListAdapter;
        // otherwise the adapter resolves the position.
        RecyclerView.Adapter adapter = this.getBinding().recyclerView.getAdapter();
        MusicListAdapter listAdapter = adapter instanceof MusicListAdapter ? (MusicListAdapter) adapter : null;
        TracklistId tracklistId = listAdapter != null ? listAdapter.getTracklistId(position) : null;
        return tracklistId;
    }

    /**
     * Like most overrides below, this only runs one interface's default body. The Interface.super
     * form names which default applies, and Java requires an explicit override wherever more than
     * one implemented interface supplies a default with the same signature.
     */
    @Override
    public void onArtistPlay(ArtistId artistId, int position) {
        EntityActions.super.onArtistPlay(artistId, position);
    }

    @Override
    public void onAlbumClick(AlbumId albumId, ListeningSource sourceScreen, String sharedAnimView) {
        EntityActions.super.onAlbumClick(albumId, sourceScreen, sharedAnimView);
    }

    @Override
    public void playTrackFromTracklist(MusicTrack track, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        EntityActions.super.playTrackFromTracklist(track, tracklistId, sourceParams);
    }

    @Override
    public void removePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.super.removePlaylist(playlistId);
    }

    @Override
    public void playTrackFromTracklist2(MusicTrack track, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        TrackActions.super.playTrackFromTracklist2(track, tracklistId, sourceParams);
    }

    @Override
    public void saveTrack(TrackId trackId) {
        TrackActions.super.saveTrack(trackId);
    }

    @Override
    public void downloadTrack(TrackId trackId) {
        EntityActions.super.downloadTrack(trackId);
    }

    @Override
    public void deleteTrack(TrackId trackId, Function0<Unit> callback) {
        EntityActions.super.deleteTrack(trackId, callback);
    }

    @Override
    public void onTracklistMenuClick(PlaylistTracklistImpl tracklist, int position) {
        EntityActions.super.onTracklistMenuClick(tracklist, position);
    }

    @Override
    public void openPlaylistScreen(PlaylistId playlistId) {
        PlaylistActionsListener.super.openPlaylistScreen(playlistId);
    }

    @Override
    public void addToQueue(PlaylistId playlistId) {
        PlaylistActionsListener.super.addToQueue(playlistId);
    }

    public boolean isDeleteTrackFileConfirmed() {
        return this.deleteTrackFileConfirmed;
    }

    public void setDeleteTrackFileConfirmed(boolean value) {
        this.deleteTrackFileConfirmed = value;
    }

    @Override
    public void showEntity(EntityId entityId, TracklistSourceParams sourceParams, PlaylistId parentPlaylistId) {
        EntityActions.super.showEntity(entityId, sourceParams, parentPlaylistId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; a renamed key silently restores false.
        outState.putBoolean("delete_track_file_confirmed_state", this.isDeleteTrackFileConfirmed());
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", this.isDeleteTrackFromOtherTracklistsConfirmed());
    }

    @Override
    public void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource sourceScreen, MusicUnit musicUnit) {
        EntityActions.super.onPlaylistSourceClick(playlistId, sourceScreen, musicUnit);
    }

    @Override
    public void onTabSelected(int index) {
        // Throws if no adapter is set, and throws ClassCastException if the item at index is not a
        // TappableItem, so every item in the feed data source must be one for tab analytics to
        // work.
        MusicListAdapter adapter = this.getAdapter();
        Intrinsics.checkNotNull(adapter);
        IndexedCollection items = adapter.getDataSource();
        TappableItem item = (TappableItem) items.get(index);
        ClickTarget tap = item.getTap();
        App2.getAnalytics().getMainTapEvents().trackWidgetTap(tap);
    }

    @Override
    public Unit showMiniPlayer() {
        // Host callbacks map onto the player defaults: showMiniPlayer expands the player and
        // hideMiniPlayer collapses it. The subscription block's button calls hideMiniPlayer.
        return PlayerScreenHost.PlayerScreenDefaults.expandPlayer(this);
    }

    @Override
    public Unit hideMiniPlayer() {
        return PlayerScreenHost.PlayerScreenDefaults.collapsePlayer(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getBoolean yields false for a missing key, so a bundle without these entries
            // leaves both confirmations unset.
            this.setDeleteTrackFileConfirmed(savedInstanceState.getBoolean("delete_track_file_confirmed_state"));
            this.setDeleteTrackFromOtherTracklistsConfirmed(savedInstanceState.getBoolean("delete_track_from_other_tracklists_confirmed_state"));
        }
    }

    @Override
    public void onFeedUpdated() {
        // The feed sync manager calls this while the fragment is registered (from onResume to
        // onPause), and the list then reloads from its data source.
        this.reloadData();
    }

    @Override
    public void playTrackInPlaylist(TrackId trackId, TracklistSourceParams sourceParams, PlaylistId playlistId) {
        TrackActions.super.playTrackInPlaylist(trackId, sourceParams, playlistId);
    }

    @Override
    public void onPlaylistClick(DynamicPlaylistId dynamicPlaylistId, int id) {
        EntityActions.super.onPlaylistClick(dynamicPlaylistId, id);
    }

    @Override
    public void onPlaylistClick(PlaylistId playlistId, int position, MusicUnit musicUnit) {
        EntityActions.super.onPlaylistClick(playlistId, position, musicUnit);
    }

    public void refreshFeed() {
        // startLoading runs before the sync request so the loading state is already set. The
        // outcome arrives later through onFeedUpdated, not as a return value.
        this.startLoading();
        App2.getDataManager().getAppServices().getFeedSyncManager().syncFeed();
    }

    @Override
    public ListeningSource getSourceScreen(int id) {
        // Falls back to ListeningSource.feed when there is no adapter, the data source is not a
        // FeedScreenDataSource, or that source has no screen type for id.
        MusicListAdapter adapter = this.getAdapter();
        DataSource3 dataSource = adapter != null ? adapter.getDataSource() : null;
        FeedScreenDataSource feedDataSource = dataSource instanceof FeedScreenDataSource ? (FeedScreenDataSource) dataSource : null;
        if (feedDataSource != null) {
            ListeningSource itemScreenType = feedDataSource.getItemScreenType(id);
            if (itemScreenType != null) {
                return itemScreenType;
            }
        }
        return ListeningSource.feed;
    }

    @Override
    public void openPerson(PersonId personId) {
        PlaylistActionsListener.super.openPerson(personId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on; getBinding throws from here until the next onCreateView.
        this.binding = null;
    }

    public boolean onBackPressed() {
        MainActivity mainActivity = this.getMainActivity();
        // Back is consumed only when the host is a MainActivity in feed mode: the list jumps to
        // the first item, the app bar expands and true is returned. Otherwise false leaves back
        // handling to the caller.
        if (mainActivity == null || !mainActivity.isFeedMode()) {
            return false;
        }
        this.getBinding().recyclerView.scrollToPosition(0);
        this.getBinding().appBar.setExpanded(true);
        return true;
    }

    @Override
    protected void updatePlaceholders() {
        // A last-sync timestamp of 0 is taken to mean that no feed has ever been synced.
        boolean hasSyncedFeed = App2.getProfileVersion().getFeedScreen().getLastSyncTs() != 0L;
        // If getSearchEngine is active, a synced feed hides the placeholders, an unsynced feed not
        // yet refreshed shows the stateful helper, and an unsynced refreshed feed shows
        // feed_empty. If it is not active, only a refreshed fragment changes anything: a synced
        // feed keeps its list and shows a toast, and an unsynced feed shows the server error with
        // a retry button. When it is not active and the fragment is not refreshed, placeholders
        // are left as they are.
        if (App2.getSearchEngine().isActive()) {
            if (hasSyncedFeed) {
                this.getStatefulHelpers().hide();
            } else if (!this.isRefreshed()) {
                MainActivity mainActivity = this.getMainActivity();
                if (mainActivity != null) {
                    // The status bar tint is set to zero before each full-screen placeholder is
                    // shown, and only when a MainActivity hosts the fragment.
                    mainActivity.setStatusBarTint(0.0F);
                }

                this.getStatefulHelpers().show();
            } else {
                MainActivity mainActivity = this.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.setStatusBarTint(0.0F);
                }

                ProgressErrorView helper = this.getStatefulHelpers();
                // oauthSource is upper-cased with the default locale and passed as the last
                // argument to showState. A null source becomes the empty string, and a lower-case
                // source is shown in capitals.
                String oauthSource = App2.getProfileVersion().getOauthSource();
                String sourceName = "";
                if (oauthSource != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperSource = oauthSource.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperSource, "this as java.lang.String).toUpperCase(locale)");
                    if (upperSource != null) {
                        sourceName = upperSource;
                    }
                }

                helper.showState(
                        R.string.feed_empty,
                        R.string.try_again,
                        8,
                        null,
                        sourceName
                );
            }
        } else if (this.isRefreshed()) {
            final FeedFragment fragment = this;
            // The listener is built before the hasSyncedFeed check, but only the error state below
            // uses it.
            View.OnClickListener retryListener = (view) -> {
                onRetryClicked(fragment, view);
            };
            // With an existing feed, the user gets a toast that the server is unavailable instead
            // of the error state.
            if (hasSyncedFeed) {
                this.getStatefulHelpers().hide();
                (new ToastMessage(R.string.error_server_unavailable)).show();
            } else {
                MainActivity mainActivity = this.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.setStatusBarTint(0.0F);
                }
                this.getStatefulHelpers().showState(R.string.error_server_unavailable_2, R.string.try_again, 0, retryListener);
            }
        }
    }

    @Override
    public boolean isLoading() {
        return EntityActions.super.isLoading();
    }

    @Override
    public void onAlbumAddClick(AlbumId albumId, int position) {
        EntityActions.super.onAlbumAddClick(albumId, position);
    }

    public boolean isDeleteTrackFromOtherTracklistsConfirmed() {
        return this.deleteTrackFromOtherTracklistsConfirmed;
    }

    public void setDeleteTrackFromOtherTracklistsConfirmed(boolean value) {
        this.deleteTrackFromOtherTracklistsConfirmed = value;
    }

    public boolean isPendingScroll() {
        return this.isPendingScroll;
    }

    @Override
    public void onPlaylistMenuClick(DynamicPlaylistView playlistView, int index) {
        EntityActions.super.onPlaylistMenuClick(playlistView, index);
    }

    @Override
    public void onAlbumShareClick(AlbumId albumId, int position) {
        EntityActions.super.onAlbumShareClick(albumId, position);
    }

    @Override
    public void openCompilationActivity(MusicActivityId compilationActivityId) {
        EntityActions.super.openCompilationActivity(compilationActivityId);
    }

    @Override
    public void unlikePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.super.unlikePlaylist(playlistId);
    }

    @Override
    public void onAlbumRemoveClick(AlbumId albumId, int position) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        // requireActivity throws if the fragment is not attached. The position picks the source
        // screen through getSourceScreen, and the dialog receives this fragment as its callback.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ListeningSource srcode = this.getSourceScreen(position);
        AlbumMenuDialog dialog = new AlbumMenuDialog(
                activity,
                albumId,
                new TracklistSourceParams(
                        srcode, null, 0, null, null, null, 62, null
                ),
                this
        );
        dialog.show();
    }

    @Override
    public void onPlaylistLongClick(PlaylistId playlistId, int index) {
        EntityActions.super.onPlaylistLongClick(playlistId, index);
    }

    @Override
    public void openPlaylistInfo(PlaylistId playlistId) {
        PlaylistActionsListener.super.openPlaylistInfo(playlistId);
    }

    @Override
    public void onPlaylistViewClick(PlaylistView playlistView) {
        EntityActions.super.onPlaylistViewClick(playlistView);
    }

    @Override
    public void playPlaylist(PlaylistId playlistId, TracklistSourceParams sourceParams) {
        PlaylistActionsListener.super.playPlaylist(playlistId, sourceParams);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId playlistId, int sourceScreen) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Here too the int named sourceScreen is an id passed to getSourceScreen, which falls back
        // to ListeningSource.feed when it finds no type.
        ListeningSource srcode = this.getSourceScreen(sourceScreen);
        PlaylistMenuDialog dialog = new PlaylistMenuDialog(
                activity,
                playlistId,
                new TracklistSourceParams(
                        srcode, null, 0,
                        null,
                        null,
                        null,
                        62,
                        null
                ),
                this
        );
        dialog.show();
    }

    @Override
    public void openAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        // Without a MainActivity host, the request is dropped silently.
        MainActivity mainActivity = this.getMainActivity();
        if (mainActivity != null) {
            mainActivity.openAlbum(albumId, sourceScreen);
        }
    }

    @Override
    public void showArtistMenu(Artist artist, int position) {
        EntityActions.super.showArtistMenu(artist, position);
    }

    @Override
    public void showArtistOptions(ArtistId artistId, int sourceScreen) {
        EntityActions.super.showArtistOptions(artistId, sourceScreen);
    }

    /**
     * Both ArtistActions and AlbumMenuCallback give this a default, so the class must choose one.
     * Skipped silently without a MainActivity host.
     */
    @Override
    public void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        ArtistActions.Defaults.openArtist(this, artistId, sourceScreen);
    }

    @Override
    public void showAlbumMenu(AlbumId albumId, int sourceScreen) {
        EntityActions.super.showAlbumMenu(albumId, sourceScreen);
    }

    @Override
    public void onAlbumPlayClick(AlbumListItemView album, ListeningSource sourceScreen, String tag) {
        EntityActions.super.onAlbumPlayClick(album, sourceScreen, tag);
    }

    @Override
    public void onAlbumPlayClickAt(AlbumListItemView album, int position, String tag) {
        EntityActions.super.onAlbumPlayClickAt(album, position, tag);
    }

    public static final class Companion {
        /**
         * Returns a fragment with no arguments bundle; the only restored state is read from
         * savedInstanceState in onCreate.
         */
        public final FeedFragment newInstance() {
            return new FeedFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
