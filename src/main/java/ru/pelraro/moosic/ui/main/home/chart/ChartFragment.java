/*
 * Shows one home page's chart as a list of either popular tracks or popular albums. onCreate reads
 * the page id that Companion.newInstance put into the arguments, loads the page, and builds the
 * PagedRequest. createDataSource hands that request to TracksChartDataSource when the type is
 * popularTracks and to AlbumsChartDataSource otherwise. Between onResume and onPause the fragment
 * listens for home-content sync page loads, and a load of its own page schedules a reload that
 * refreshes the page and the list, or leaves the screen when the page is gone. Most interface
 * methods forward unchanged to the EntityActions, TrackActions or AlbumMenuCallback defaults.
 */
package ru.pelraro.moosic.ui.main.home.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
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
import ru.pelraro.moosic.ui.base.BaseListFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.Debouncer;
import unnamed.Analytics;
import unnamed.App2;
import unnamed.AlbumMenuCallback;
import unnamed.AlbumMenuDialog;
import unnamed.ChartBinding;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import unnamed.HomeContentSync;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PagedRequest;
import unnamed.PriorityExecutors;
import kotlin.jvm.functions.Function0;
import unnamed.TrackActions;
import unnamed.TracklistSourceParams;
import kotlin.Unit;

/**
 * The fragment is passed as the callback to both chart data sources and is registered with the
 * sync notifier as a PageLoadedListener while resumed.
 */
public final class ChartFragment extends BaseListFragment
        implements EntityActions, TrackActions, AlbumMenuCallback, HomeContentSync.PageLoadedListener {
    /**
     * Builds fragments with the page id stored in the arguments, the only place onCreate reads the
     * page from.
     */
    public static final ChartFragment.Companion factory = new ChartFragment.Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding fails its not-null check
     * outside that window.
     */
    private ChartBinding binding;
    /**
     * Wrapped around reloadPage; onPageLoaded is the only place that schedules it.
     */
    private final Debouncer reloadThrottle;
    /**
     * Assigned in onCreate and replaced by reloadPage; reading it through getHomeMusicPage before
     * onCreate throws.
     */
    public HomeMusicPage homeMusicPage;
    /**
     * Built once in onCreate from the page and shared by whichever data source createDataSource
     * makes; it is not rebuilt when reloadPage swaps in a new page object.
     */
    private PagedRequest<? extends HomeMusicPageId> params;

    /**
     * Overrides like this one call the interface default directly, keeping the shared behaviour
     * from EntityActions, TrackActions or AlbumMenuCallback unchanged.
     */
    @Override
    public void setDeleteConfirmationShown(boolean z) {
        EntityActions.super.setDeleteConfirmationShown(z);
    }

    @Override
    public boolean isSingleTracklist() {
        return EntityActions.super.isSingleTracklist();
    }

    public void updateArtistView(ArtistId id, int index) {
        // This is not an override: it goes through the static EntityActions.Delegates helper and
        // passes this fragment as the receiver, as isArtistSaved, isTrackSaved and refreshEntities
        // also do.
        EntityActions.Delegates.updateArtistView(this, id, index);
    }

    public boolean isArtistSaved() {
        return EntityActions.Delegates.isArtistSaved(this);
    }

    @Override
    public void playTrackFromTracklist(MusicTrack track, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        EntityActions.super.playTrackFromTracklist(track, tracklistId, sourceParams);
    }

    @Override
    public void onPlaylistClick(DynamicPlaylistId id, int index) {
        EntityActions.super.onPlaylistClick(id, index);
    }

    @Override
    public void onAlbumPlayClickAt(AlbumListItemView albumListItemView, int i, String str) {
        EntityActions.super.onAlbumPlayClickAt(albumListItemView, i, str);
    }

    @Override
    public void onPlaylistSourceClick(PlaylistId id, ListeningSource listeningSource, MusicUnit musicUnit) {
        EntityActions.super.onPlaylistSourceClick(id, listeningSource, musicUnit);
    }

    @Override
    public void onArtistClick(ArtistId id, int index, MusicUnit musicUnit, String str) {
        EntityActions.super.onArtistClick(id, index, musicUnit, str);
    }

    @Override
    public void openMyMusic(AlbumId id) {
        AlbumMenuCallback.super.openMyMusic(id);
    }

    @Override
    public void onPlaylistLongClick(PlaylistId id, int index) {
        EntityActions.super.onPlaylistLongClick(id, index);
    }

    @Override
    public void setDontAskAgain(boolean dontAskAgain) {
        EntityActions.super.setDontAskAgain(dontAskAgain);
    }

    @Override
    public void playTracklistItemAt(TracklistItem tracklistItem, int index, String str) {
        EntityActions.super.playTracklistItemAt(tracklistItem, index, str);
    }

    @Override
    public void downloadTrack(TrackId id) {
        EntityActions.super.downloadTrack(id);
    }

    @Override
    public void showArtistOptions(ArtistId id, int index) {
        EntityActions.super.showArtistOptions(id, index);
    }

    @Override
    public void handlePlayClick(PersonId id, int index) {
        EntityActions.super.handlePlayClick(id, index);
    }

    @Override
    public void onTrackLongClick(TrackId id, int index, int index2) {
        EntityActions.super.onTrackLongClick(id, index, index2);
    }

    public boolean isTrackSaved() {
        return EntityActions.Delegates.isTrackSaved(this);
    }

    @Override
    public void showAlbumMenu(AlbumId id, int index) {
        EntityActions.super.showAlbumMenu(id, index);
    }

    @Override
    public void onAlbumPlayClick(AlbumListItemView albumListItemView, ListeningSource sourceScreen, String str) {
        EntityActions.super.onAlbumPlayClick(albumListItemView, sourceScreen, str);
    }

    @Override
    public void onPlaylistMenuClick(DynamicPlaylistView dynamicPlaylistView, int index) {
        EntityActions.super.onPlaylistMenuClick(dynamicPlaylistView, index);
    }

    @Override
    public void openCompilationActivity(MusicActivityId id) {
        EntityActions.super.openCompilationActivity(id);
    }

    @Override
    public void openTracklist(DownloadableTracklist tracklistId, ListeningSource sourceScreen) {
        EntityActions.super.openTracklist(tracklistId, sourceScreen);
    }

    @Override
    public void showTrackMenu(AbsTrackImpl track, TracklistSourceParams tracklistSource, boolean checkPrev) {
        EntityActions.super.showTrackMenu(track, tracklistSource, checkPrev);
    }

    @Override
    public void deleteTrack(TrackId id, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        EntityActions.super.deleteTrack(id, tracklistId, sourceParams);
    }

    @Override
    public void onPlaylistViewClick(PlaylistView playlistView) {
        EntityActions.super.onPlaylistViewClick(playlistView);
    }

    @Override
    public void toggleLike(AbsTrackImpl track, TracklistSourceParams tracklistSource, PlaylistId id) {
        EntityActions.super.toggleLike(track, tracklistSource, id);
    }

    @Override
    public void onTracklistMenuClick(PlaylistTracklistImpl tracklist, int index) {
        EntityActions.super.onTracklistMenuClick(tracklist, index);
    }

    @Override
    public void handleOpenClick(PersonId personId) {
        EntityActions.super.handleOpenClick(personId);
    }

    @Override
    public void downloadTracklist(DownloadableTracklist tracklist) {
        EntityActions.super.downloadTracklist(tracklist);
    }

    @Override
    public void saveTrack(TrackId id) {
        TrackActions.super.saveTrack(id);
    }

    @Override
    public void onPlaylistDeleteClick(PlaylistId id, int index) {
        EntityActions.super.onPlaylistDeleteClick(id, index);
    }

    @Override
    public void addTrackToPlaylist(Playlist playlist, TrackId id) {
        TrackActions.super.addTrackToPlaylist(playlist, id);
    }

    @Override
    public void playTrackFromTracklist2(MusicTrack track, TracklistId tracklistId, TracklistSourceParams sourceParams) {
        TrackActions.super.playTrackFromTracklist2(track, tracklistId, sourceParams);
    }

    @Override
    public void playTrackInPlaylist(TrackId id, TracklistSourceParams sourceParams, PlaylistId playlistId) {
        TrackActions.super.playTrackInPlaylist(id, sourceParams, playlistId);
    }

    @Override
    public void deleteTrack(TrackId id, Function0<Unit> resultInvoker) {
        EntityActions.super.deleteTrack(id, resultInvoker);
    }

    @Override
    public void openAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        // Null ids or sources throw here, before any navigation is tried.
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");

        // When getMainActivity returns null, navigation is skipped without any error; the extra
        // third argument is passed as null.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.openAlbum(albumId, sourceScreen, null);
        }
    }

    public final HomeMusicPage getHomeMusicPage() {
        // Reads the field directly; while it is still null, the throw helper raises
        // UninitializedPropertyAccessException, and the following return null is never reached.
        HomeMusicPage page = this.homeMusicPage;
        if (page != null) {
            return page;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeMusicPage");
        return null;
    }

    public final void setHomeMusicPage(HomeMusicPage homeMusicPage) {
        // Null is rejected, which is why reloadPage stores a blank page rather than null when the
        // stored page is gone.
        Intrinsics.checkNotNullParameter(homeMusicPage, "<set-?>");
        this.homeMusicPage = homeMusicPage;
    }

    public ChartFragment() {
        ChartFragment fragment = this;
        // Each firing runs reloadPage on this fragment; the lambda captures the fragment so it can
        // call the static helper.
        this.reloadThrottle = new Debouncer(400, () -> {
            reloadPage(fragment);
            return kotlin.Unit.INSTANCE;
        });
    }

    // Reloads the page; if it no longer exists, a resumed screen is closed.
    private static final void reloadPage(ChartFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The existing comment's missing-page case shows up as a null result here; the cast is
        // needed because reload's declared return type is wider than HomeMusicPage.
        HomeMusicPage page = (HomeMusicPage) fragment.getHomeMusicPage().reload();
        if (page == null) {
            // A blank page replaces the missing one, so getHomeMusicPage keeps returning a value
            // instead of throwing, and later onPageLoaded checks compare against this blank page's
            // id.
            fragment.setHomeMusicPage(new HomeMusicPage());

            // Only a resumed screen is popped; a paused fragment stays in place showing the blank
            // page.
            if (fragment.isResumed()) {
                MainActivity mainActivity = fragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.onBackPressed();
                }
            }
        } else {
            fragment.setHomeMusicPage(page);
        }
        // This runs on both branches, so the list is rebuilt against either the refreshed page or
        // the blank one.
        fragment.reloadData();
    }

    private static final void goBack(ChartFragment fragment) {
        // This is the target of the deferred post in onCreate, and it does nothing if
        // getMainActivity returns null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            mainActivity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getLong yields 0 when the key is absent, and requireArguments throws if the
        // fragment has no arguments at all.
        HomeMusicPage page = App2.getDatabase().getHomePageDao().getById(requireArguments().getLong("home_music_page_id"));
        if (page == null) {
            // Unknown page: show an empty album chart and leave the screen right away
            page = new HomeMusicPage();
            // The placeholder is typed popularAlbums, so createDataSource and getTitleResId both
            // take the album branch for it.
            page.setType(MusicPageType.popularAlbums);
            page.setSource("");
            ChartFragment fragment = this;
            // Posting defers the back navigation to a later main-thread message, so onCreate still
            // finishes and sets params before the screen is left.
            PriorityExecutors.mainHandler.post(() -> goBack(fragment));
        }
        setHomeMusicPage(page);
        // This uses the final page, real or placeholder, so params is always set once onCreate
        // returns.
        this.params = new PagedRequest<HomeMusicPageId>(getHomeMusicPage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        this.binding = ChartBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final ChartBinding getBinding() {
        ChartBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh is turned off; in this class the list is refreshed through onPageLoaded
        // instead.
        this.getBinding().swipeRefresh.setEnabled(false);
        finishLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with removal in onPause, so page loads that finish while the
        // fragment is paused trigger no reload.
        App2.getDataManager().getAppServices().getHomeContentSync().getPageLoadedNotifier().plusAssign(this);
    }

    @Override
    public void onTabSelected(int position) {
        // Records a widget tap in analytics using the current page type's list-tap value; position
        // is not used.
        App2.getAnalytics().getMainTapEvents().trackWidgetTap(getHomeMusicPage().getType().getListTap());
    }

    @Override
    public DataSource3 createDataSource(MusicListAdapter adapter, DataSource3 dataSource, Bundle args) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // Any type other than popularTracks, including the placeholder built in onCreate, gets the
        // album source. params is cast to a raw PagedRequest because its wildcard type matches
        // neither constructor, and this fragment serves as the callback.
        return getHomeMusicPage().getType() == MusicPageType.popularTracks
            ? new TracksChartDataSource((PagedRequest) this.params, this)
            : new AlbumsChartDataSource((PagedRequest) this.params, this);
    }

    @Override
    public void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");

        // Uses the same null guard as openAlbum; the last two arguments are passed as null.
        MainActivity mainActivity = this.getMainActivity();
        if (mainActivity != null) {
            mainActivity.openArtist(artistId, sourceScreen, null, null);
        }
    }

    @Override
    public int getTitleResId() {
        // Applies the same type test as createDataSource, so the title and the list follow one
        // rule for the current page type.
        return getHomeMusicPage().getType() == MusicPageType.popularTracks ? R.string.feed_page_title_popular_tracks : R.string.feed_page_title_popular_albums;
    }

    @Override
    public void onRadioRootClick(RadioRootId radioRootId, int i) {
        EntityActions.super.onRadioRootClick(radioRootId, i);
    }

    @Override
    public ListeningSource getListeningSource(int position) {
        // position is ignored: every row reports the source screen of the current data source, and
        // a missing adapter fails the not-null check.
        MusicListAdapter adapter = getAdapter();
        Intrinsics.checkNotNull(adapter);
        return adapter.getDataSource().getSourceScreen();
    }

    @Override
    public void onAlbumRemoveClick(AlbumId albumId, int index) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");

        // Despite its name, this removes nothing. It opens the album menu dialog for the album,
        // with popular albums as the listening source and this fragment as the menu callback.
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        ListeningSource main_popular_albums = ListeningSource.main_popular_albums;
        TracklistSourceParams sourceParams = new TracklistSourceParams(main_popular_albums, null, 0, null, null, null, 62, null);
        new AlbumMenuDialog(fragmentActivity, albumId, sourceParams, this).show();
    }

    @Override
    public void onAlbumClick(AlbumId albumId, ListeningSource sourceScreen, String str) {
        EntityActions.super.onAlbumClick(albumId, sourceScreen, str);
    }

    /**
     * This fragment is the AlbumMenuCallback handed to AlbumMenuDialog in onAlbumRemoveClick;
     * addToPlaylist, addAlbum and openMyMusic keep the interface defaults.
     */
    @Override
    public void addToPlaylist(AlbumId id, TracklistSourceParams sourceParams) {
        AlbumMenuCallback.super.addToPlaylist(id, sourceParams);
    }

    @Override
    public boolean isLoading() {
        return EntityActions.super.isLoading();
    }

    @Override
    public void playTracklist(TracklistItem tracklistItem, int itemPosition) {
        EntityActions.super.playTracklist(tracklistItem, itemPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; getBinding fails until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added in onResume, so notifications stop while the fragment is not
        // resumed.
        App2.getDataManager().getAppServices().getHomeContentSync().getPageLoadedNotifier().minusAssign(this);
    }

    @Override
    public void onTrackClick(AbsTrackImpl track, int position, int totalItemsCount, boolean byCollapsedActivation) {
        EntityActions.super.onTrackClick(track, position, totalItemsCount, byCollapsedActivation);
    }

    @Override
    public void onPlaylistClick(PlaylistId id, int index, MusicUnit musicUnit) {
        EntityActions.super.onPlaylistClick(id, index, musicUnit);
    }

    @Override
    public void showEntity(EntityId entityId, TracklistSourceParams tracklistSource, PlaylistId id) {
        EntityActions.super.showEntity(entityId, tracklistSource, id);
    }

    @Override
    public void addAlbum(AlbumId id, TracklistSourceParams sourceParams) {
        AlbumMenuCallback.super.addAlbum(id, sourceParams);
    }

    @Override
    public void onPageLoaded(HomeMusicPage args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Only notifications for this fragment's own page, compared by _id, schedule a reload;
        // notifications for other pages are ignored.
        if (args.get_id() == getHomeMusicPage().get_id()) this.reloadThrottle.schedule(false);
    }

    public void refreshEntities() {
        EntityActions.Delegates.refreshEntities(this);
    }

    @Override
    public void removeTrack(TrackId id) {
        TrackActions.super.removeTrack(id);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ChartFragment newInstance(HomeMusicPageId homeMusicPage) {
            // A null id throws here, before any fragment is created.
            Intrinsics.checkNotNullParameter(homeMusicPage, "homeMusicPage");

            Bundle bundle = new Bundle();
            // Only the page id is stored; onCreate looks the page up again from the database, so a
            // recreated fragment needs nothing beyond its restored arguments.
            bundle.putLong("home_music_page_id", homeMusicPage.get_id());

            ChartFragment chartFragment = new ChartFragment();
            chartFragment.setArguments(bundle);
            return chartFragment;
        }
    }

    @Override
    public void onAlbumShareClick(AlbumId albumId, int index) {
        EntityActions.super.onAlbumShareClick(albumId, index);
    }

    @Override
    public void onAlbumAddClick(AlbumId albumId, int index) {
        EntityActions.super.onAlbumAddClick(albumId, index);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId playlistId, int index) {
        EntityActions.super.onPlaylistDownloadClick(playlistId, index);
    }

    @Override
    public void openTracklist(PlaylistTracklistImpl tracklist, ListeningSource sourceScreen) {
        EntityActions.super.openTracklist(tracklist, sourceScreen);
    }

    @Override
    public void showArtistMenu(Artist artist, int index) {
        EntityActions.super.showArtistMenu(artist, index);
    }

    @Override
    public void handleActionClick(PersonId personId) {
        EntityActions.super.handleActionClick(personId);
    }
}
