/*
 * Shows the matched playlists, UGC promo or celebrity, behind one home music page. newInstance
 * stores the page id in the arguments, and onCreate loads that page from the database to set the
 * playlist type, the list tap target and the paged request. createDataSource then builds a
 * MatchedPlaylistListDataSource from those values, so onCreate must run first. The view binding
 * exists only between onCreateView and onDestroyView. Playlist events and actions are handed to
 * the listener interfaces' default implementations, with this fragment as the receiver.
 */
package ru.pelraro.moosic.ui.main.home.matchedplaylists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.BaseListFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import unnamed.ClickTarget;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentMatchedPlaylistsBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PagedRequest;
import unnamed.PlaylistActionsListener;
import unnamed.PlaylistEventListener;
import unnamed.PriorityExecutors;
import unnamed.TracklistSourceParams;

public final class MatchedPlaylistsFragment
        extends BaseListFragment
        implements PlaylistEventListener, PlaylistActionsListener {
    public static final MatchedPlaylistsFragment.Companion Companion = new MatchedPlaylistsFragment.Companion(null);
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window.
     */
    private FragmentMatchedPlaylistsBinding binding;
    /**
     * These three public fields are filled in onCreate, and their getters throw
     * UninitializedPropertyAccessException if they are read before then.
     */
    public ClickTarget listTap;
    public PagedRequest<HomeMusicPageId> matchedPlaylistParams;
    public MatchedPlaylistData.MatchedPlaylistType playlistType;

    /**
     * Posted from onCreate when the page id matches no stored page; it does nothing if
     * getMainActivity returns null.
     */
    private static final void closeActivity(MatchedPlaylistsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public final FragmentMatchedPlaylistsBinding getBinding() {
        FragmentMatchedPlaylistsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final ClickTarget getListTap() {
        ClickTarget listTap = this.listTap;
        if (listTap != null) {
            return listTap;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached; the same holds in the two getters below.
        Intrinsics.throwUninitializedPropertyAccessException("listTap");
        return null;
    }

    public final PagedRequest<HomeMusicPageId> getMatchedPlaylistParams() {
        PagedRequest<HomeMusicPageId> matchedPlaylistParams = this.matchedPlaylistParams;
        if (matchedPlaylistParams != null) {
            return matchedPlaylistParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("matchedPlaylistParams");
        return null;
    }

    public final MatchedPlaylistData.MatchedPlaylistType getPlaylistType() {
        MatchedPlaylistData.MatchedPlaylistType playlistType = this.playlistType;
        if (playlistType != null) {
            return playlistType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlistType");
        return null;
    }

    @Override
    public int getTitleResId() {
        // The title follows the type set in onCreate; UNKNOWN, which also covers a page that was
        // not found, uses the plain playlists title.
        return switch (getPlaylistType()) {
            case CELEBRITY_PLAYLIST -> R.string.celebrity_playlists_block_title;
            case UGC_PROMO -> R.string.ugc_promo_page_title;
            case UNKNOWN -> R.string.playlists;
        };
    }

    @Override
    public DataSource3 createDataSource(MusicListAdapter musicListAdapter, DataSource3 dataSource3,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(musicListAdapter, "adapter");
        // Each call builds a fresh source from the request and type set in onCreate, with this
        // fragment as its callback.
        return new MatchedPlaylistListDataSource(getMatchedPlaylistParams(), getPlaylistType(), this);
    }

    @Override
    public ListeningSource getSourceScreen(int i) {
        // The same source applies at every position: it comes from the adapter's current data
        // source, which picked it from the playlist type. The adapter must already be set, or
        // checkNotNull throws.
        MusicListAdapter musicListAdapter = this.getAdapter();
        Intrinsics.checkNotNull(musicListAdapter);
        return musicListAdapter.getDataSource().getSourceScreen();
    }

    @Override
    public void addToQueue(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.addToQueue(this, playlistId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if no arguments were set, so the fragment is expected to come
        // from newInstance.
        HomeMusicPage page = App2.getDatabase().getHomePageDao()
                .getById(this.requireArguments().getLong("home_music_page_id"));
        // When the page is missing, a default popularAlbums page with an empty source lets the
        // rest of onCreate set every field. Closing is posted to the main handler and so runs
        // after onCreate returns. popularAlbums then maps to UNKNOWN below, giving the generic
        // title and the None listening source.
        if (page == null) {
            page = new HomeMusicPage();
            page.setType(MusicPageType.popularAlbums);
            page.setSource("");
            PriorityExecutors.mainHandler.post(() -> MatchedPlaylistsFragment.closeActivity(
                    this));
        }
        MusicPageType type = page.getType();
        // For example, a recomUgcPlaylists page becomes UGC_PROMO, and the data source then
        // reports main_ugc_recs_playlist as its listening source.
        this.setPlaylistType(switch (type) {
            case recomUgcPlaylists -> MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO;
            case recomCelebrityPlaylists -> MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST;
            default -> MatchedPlaylistData.MatchedPlaylistType.UNKNOWN;
        });
        // onTabSelected sends this target to analytics.
        this.setListTap(page.getType().getListTap());
        this.setMatchedPlaylistParams(new PagedRequest<HomeMusicPageId>(page));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the returned root is handed back for the fragment
        // framework to attach.
        this.binding = FragmentMatchedPlaylistsBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views go; any later getBinding call throws until
        // the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onPlaylistClick(PlaylistId playlistId, int i, MusicUnit musicUnit) {
        // Each playlist event is forwarded to a default handler, and some go under other names:
        // delete maps to onPlaylistActionClick and download to onPlaylistMenuClick, which both
        // open the playlist's actions.
        PlaylistEventListener.Defaults.onPlaylistSourceAction(this, playlistId, i, musicUnit);
    }

    @Override
    public void onPlaylistDeleteClick(PlaylistId playlistId, int i) {
        PlaylistEventListener.Defaults.onPlaylistActionClick(this, playlistId, i);
    }

    @Override
    public void onPlaylistLongClick(PlaylistId playlistId, int i) {
        // A long press shows the playlist's options through the default handler.
        PlaylistEventListener.Defaults.showPlaylistOptions(this, playlistId, i);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId playlistId, int i) {
        PlaylistEventListener.Defaults.onPlaylistMenuClick(this, playlistId, i);
    }

    @Override
    public void onPlaylistViewClick(PlaylistView playlistView) {
        PlaylistEventListener.Defaults.showPlaylistMenu(this, playlistView);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The request is saved under "paged_request_params", but onCreate rebuilds the request
        // from the page id in the arguments and does not read this key.
        bundle.putParcelable("paged_request_params", this.getMatchedPlaylistParams());
    }

    @Override
    public void onTabSelected(int i) {
        // Each tab selection logs a widget tap with the list tap chosen from the page type in
        // onCreate.
        App2.getAnalytics().getMainTapEvents().trackWidgetTap(this.getListTap());
    }

    @Override
    public void onTracklistMenuClick(PlaylistTracklistImpl playlistTracklistImpl, int i) {
        PlaylistEventListener.Defaults.onTracklistClick(this, playlistTracklistImpl, i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Pull-to-refresh is turned off; the data source only reads stored rows, and its
        // requestNextPage loads nothing.
        this.getBinding().refreshLayout.setEnabled(false);
    }

    @Override
    public void openPerson(PersonId personId) {
        PlaylistActionsListener.DefaultImpls.openPerson(this, personId);
    }

    @Override
    public void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource listeningSource,
            MusicUnit musicUnit) {
        // The playlist opens with the listening source passed in by the caller, not the one from
        // getSourceScreen.
        PlaylistEventListener.Defaults.openPlaylist(this, playlistId, listeningSource, musicUnit);
    }

    @Override
    public void openPlaylistInfo(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.openPlaylistInfo(this, playlistId);
    }

    @Override
    public void openPlaylistScreen(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.openPlaylistScreen(this, playlistId);
    }

    @Override
    public void openPlaylistWithStat(PlaylistId playlistId, TracklistSourceParams statInfo,
            PlaylistId playlistId1) {
        PlaylistActionsListener.DefaultImpls.openPlaylistWithStat(this, playlistId, statInfo,
                playlistId1);
    }

    @Override
    public void openTracklist(PlaylistTracklistImpl playlistTracklistImpl,
            ListeningSource listeningSource) {
        // Opening a tracklist is routed to the default play handler along with its listening
        // source.
        PlaylistEventListener.Defaults.onPlayClick(this, playlistTracklistImpl, listeningSource);
    }

    @Override
    public void playPlaylist(PlaylistId playlistId, TracklistSourceParams statInfo) {
        PlaylistActionsListener.DefaultImpls.playPlaylist(this, playlistId, statInfo);
    }

    @Override
    public void removePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.removePlaylist(this, playlistId);
    }

    /**
     * All three setters reject null, so the matching getters throw only if they are read before
     * the first set.
     */
    public final void setListTap(ClickTarget clickTarget) {
        Intrinsics.checkNotNullParameter(clickTarget, "<set-?>");
        this.listTap = clickTarget;
    }

    public final void setMatchedPlaylistParams(
            PagedRequest<HomeMusicPageId> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "<set-?>");
        this.matchedPlaylistParams = pagedRequest;
    }

    public final void setPlaylistType(MatchedPlaylistData.MatchedPlaylistType playlistType) {
        Intrinsics.checkNotNullParameter(playlistType, "<set-?>");
        this.playlistType = playlistType;
    }

    @Override
    public void unlikePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.unlikePlaylist(this, playlistId);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the page's id goes into the arguments, under "home_music_page_id", the key onCreate
         * reads to load the page again.
         */
        public final MatchedPlaylistsFragment newInstance(HomeMusicPageId homeMusicPageId) {
            Intrinsics.checkNotNullParameter(homeMusicPageId, "page");
            MatchedPlaylistsFragment fragment = new MatchedPlaylistsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("home_music_page_id", homeMusicPageId.get_id());
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
