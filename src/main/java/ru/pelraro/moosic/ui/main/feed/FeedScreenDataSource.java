/*
 * Builds the feed screen's list of tappable items from feed pages stored in the database, loading
 * one page at a time. The constructor reads every page row and, when the shared item list is
 * empty, starts loading page 0. Later pages start loading when get() is asked for an index within
 * 20 of the end. Each page is turned into items on the IO executor by readPageDataSync, then added
 * on the main thread by appendItems, which tells the callback's adapter which range was inserted.
 * The item list and the next page index are static, so they outlive any one instance and are reset
 * together by Companion.clear2.
 */
package ru.pelraro.moosic.ui.main.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.FeedPageView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListBigItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.DividerItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.FeedPromoPostAlbumItem;
import ru.pelraro.moosic.ui.base.musiclist.FeedPromoPostPlaylistItem;
import ru.pelraro.moosic.ui.base.musiclist.FeedPromoPostSpecialProjectItem;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import unnamed.ArtistItem;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DownloadState;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.PriorityExecutors;
import unnamed.SequenceUtilsKt2;
import unnamed.TappableItem;
import unnamed.TrackItemHolder;
import kotlin.Unit;

public final class FeedScreenDataSource implements DataSource3 {
    private final ListeningSource screenType;
    private final EntityActions callback;


    private final List<FeedPageView> pages;
    /**
     * Index into pages of the next page to load. It is static, so later instances share it, and it
     * rises by one on each loadPage call.
     */
    private static int nextPageIndex;

    /**
     * Static item list that the adapter shows. appendItems adds to it on the main thread, and
     * getCount and get read from it.
     */
    private static final ArrayList<TappableItem> feedItems = new ArrayList();

    // Adds spacing after content blocks
    private final void addEmptyItem(int height, ArrayList<TappableItem> arrayList) {
        TappableItem last = CollectionsKt.lastOrNull(arrayList);
        if (last instanceof FeedPromoPostSpecialProjectItem.Data || last instanceof FeedPromoPostAlbumItem.Data || last instanceof FeedPromoPostPlaylistItem.Data || last instanceof DecoratedTrackItem.DecoratedTrackData || last instanceof PlaylistListItem.PlaylistListData || last instanceof AlbumListBigItem.AlbumBigData || last instanceof BlockFeedPostItem.Data) {
            arrayList.add(new EmptyItem.EmptyData(height));
        }
    }

    public FeedScreenDataSource(EntityActions callback) {
        super();
        this.callback = callback;
        this.screenType = ListeningSource.feed;
        this.pages = new ArrayList();
        // An empty shared list means a fresh feed, and a subscription block goes first if the
        // profile has no subscription. Otherwise the items kept from an earlier instance are
        // reused, and track items still downloading are reloaded to pick up their current state.
        if (this.feedItems.isEmpty()) {
            if (App2.getProfileVersion().getSubscription().isAbsent()) {
                this.feedItems.add(new BlockSubscriptionItem.Data());
            }
        } else {
            for (TappableItem item : this.feedItems) {
                if (item instanceof TrackItemHolder) {
                    TrackItemHolder trackItemHolder = (TrackItemHolder) item;
                    if (trackItemHolder.getTrack().getDownloadState() == DownloadState.IN_PROGRESS) {
                        trackItemHolder.reload();
                    }
                }

            }
        }

        // All page rows are copied into pages. closeFinally closes the cursor on both the success
        // path and the failure path.
        CursorBackedList<FeedPageView> cursor = App2.getDatabase().getFeedMusicPageDao().queryFeedPages();
        try {
            CollectionsKt.addAll(this.pages, cursor);
            Unit unit = Unit.INSTANCE;

            // Loading page 0 only when no items are held keeps the first page from being added a
            // second time when items survive from an earlier instance.
            if (this.feedItems.isEmpty() && !this.pages.isEmpty()) {
                loadPage(0);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
    }

    /**
     * The index moves on right away, before the async read ends, so the next trigger in get() asks
     * for the following page rather than this one again.
     */
    private final void loadPage(int pageIndex) {
        loadPageAsync(this.pages.get(pageIndex));
        nextPageIndex++;
    }

    /**
     * Runs on the main thread. start is the old size, so with 12 items and a page of 5 the adapter
     * is told that positions 12 to 16 were inserted.
     */
    private static final void appendItems(List items, FeedScreenDataSource dataSource) {
        Intrinsics.checkNotNullParameter(items, "$stuff");
        Intrinsics.checkNotNullParameter(dataSource, "this$0");
        ArrayList data = feedItems;
        int start = data.size();
        data.addAll(items);
        dataSource.getCallback().getAdapter().notifyItemRangeInserted(start, items.size());

    }

    private final void loadPageAsync(FeedPageView page) {
        MusicDatabase appData = App2.getDatabase();
        // The database read runs on the IO executor, and readPageAsync hands the result back to
        // the main thread.
        PriorityExecutors.ioExecutor.execute(() -> readPageAsync(this, page, appData));
    }

    private static final void readPageAsync(FeedScreenDataSource dataSource, FeedPageView page, MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(dataSource, "this$0");
        Intrinsics.checkNotNullParameter(page, "$page");
        Intrinsics.checkNotNullParameter(appData, "$appData");
        List stuff = dataSource.readPageDataSync(page, appData);
        // Posting to the main handler keeps the change to the shared list and the adapter
        // notification on the main thread.
        PriorityExecutors.mainHandler.post(() -> appendItems(stuff, dataSource));
    }

    /**
     * Works like addEmptyItem but matches fewer items: a divider is added only after track,
     * playlist, album or feed post items, never after promo posts.
     */
    private final void addDividerItem(int listLastItemHeight, ArrayList<TappableItem> data) {
        Object last = CollectionsKt.lastOrNull(data);
        if (last instanceof DecoratedTrackItem.DecoratedTrackData || last instanceof PlaylistListItem.PlaylistListData || last instanceof AlbumListBigItem.AlbumBigData || last instanceof BlockFeedPostItem.Data) {
            data.add(new DividerItem.DividerData(listLastItemHeight));
        }
    }

    /**
     * Builds one page's items in a fixed order. First comes a feed post block, only when the
     * page's promo post id is 0, followed by a spacer if that block is present and the page has
     * text or an image. Then come playlists, albums, a spacer before the tracks when needed, and
     * the tracks. The page ends with a spacer if it is the last page, or a divider otherwise.
     */
    private final List<TappableItem> readPageDataSync(FeedPageView page, MusicDatabase appData) {
        ArrayList<TappableItem> items = new ArrayList<>();
        if (page.getFeedPromoPostId() == 0L) {
            items.add(new BlockFeedPostItem.Data(page));
        }

        if (page.getText().length() > 0 || page.getImage().get_id() != 0L) {
            this.addEmptyItem(App2.getLayoutDimensions().getEmptyItemHeight(), items);
        }

        // closeFinally closes the cursor on both paths, and an empty result adds nothing.
        CursorBackedList<PlaylistView> playlistsCursor = appData.getPlaylistDao().queryByEntity(page, null, null, "");

        try {
            Collection newPlaylists = playlistsCursor.map(playlistView -> new PlaylistListItem.PlaylistListData(playlistView, ClickTarget.playlist)).toList();
            if (newPlaylists != null && !newPlaylists.isEmpty()) {
                items.addAll(newPlaylists);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            CloseableKt.closeFinally(playlistsCursor, e);
            throw e;
        }
        CloseableKt.closeFinally(playlistsCursor, null);

        CursorBackedList<AlbumView> albumsCursor = appData.getAlbumRepository().entityAlbumViews(page, appData.getFeedPageAlbumLink(), 0, null, "");

        try {
            Collection newAlbums = albumsCursor.map(albumView -> new AlbumListBigItem.AlbumBigData(albumView, ClickTarget.album)).toList();
            if (newAlbums != null && !newAlbums.isEmpty()) {
                items.addAll(newAlbums);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(albumsCursor, e);
            throw e;
        }
        CloseableKt.closeFinally(albumsCursor, null);

        List<? extends TracklistItem> tracks = page.listItems(appData, "", false, 0, -1).toList();

        // The spacer before the tracks is added only when a playlist or album item is last. So a
        // page with only a post and tracks gets no extra gap there.
        if (tracks != null && !tracks.isEmpty()) {
            TappableItem lastItem = CollectionsKt.lastOrNull(items);
            if (lastItem instanceof PlaylistListItem.PlaylistListData || lastItem instanceof AlbumListBigItem.AlbumBigData) {
                this.addEmptyItem(App2.getLayoutDimensions().getEmptyItemHeight(), items);
            }

            CollectionsKt.addAll(items, SequenceUtilsKt2.mapList(tracks, track -> new DecoratedTrackItem.DecoratedTrackData(track, true, ClickTarget.track)));

        }

        // The last page ends with a spacer of divider height instead of a divider, so the feed
        // finishes without a line. The page is checked for equality against the last element of
        // pages.
        if (Intrinsics.areEqual(page, CollectionsKt.lastOrNull(this.pages))) {
            addEmptyItem(App2.getLayoutDimensions().getDividerHeight(), items);
        } else {
            addDividerItem(App2.getLayoutDimensions().getDividerHeight(), items);
        }
        return items;
    }

    public static final void setNextPageIndex(int nextPageIndex) {
        FeedScreenDataSource.nextPageIndex = nextPageIndex;
    }

    public static final ArrayList getFeedItems() {
        return feedItems;
    }

    @Override
    public EntityActions getCallback() {
        return this.callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.screenType;
    }

    @Override
    public int getCount() {
        return this.feedItems.size();
    }

    @Override
    public TappableItem get(int index) {
        // Load the next page when the list is close to its end
        if (this.nextPageIndex < this.pages.size() && index > this.getCount() - 20) {
            // With 50 items and pages still left, any index from 31 upward starts a load. The
            // returned item comes from the current list, because the new page arrives later.
            this.loadPage(this.nextPageIndex);
        }

        Object item = this.feedItems.get(index);
        Intrinsics.checkNotNullExpressionValue(item, "data[index]");
        return (TappableItem) (item);
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // The companion reloads, in place, every track item whose track equals trackId. Nothing is
        // taken out of the list.
        companion.removeTrack(trackId);
    }

    @Override
    public void onArtistChanged(ArtistId artist) {
        Intrinsics.checkNotNullParameter(artist, "artistId");
        // The companion refreshes every artist item whose data equals the given id. The list size
        // stays the same.
        companion.removeArtist(artist);
    }

    /**
     * The three promo post item kinds report feed_promo. Every other item, including tracks,
     * playlists and albums, reports feed.
     */
    public final ListeningSource getItemScreenType(int index) {
        TappableItem item = this.feedItems.get(index);
        return !(item instanceof FeedPromoPostAlbumItem.Data) && !(item instanceof FeedPromoPostPlaylistItem.Data) && !(item instanceof FeedPromoPostSpecialProjectItem.Data) ? ListeningSource.feed : ListeningSource.feed_promo;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Resets both static members, so the next instance starts a fresh feed from page 0 and
         * adds the subscription block again if it is needed.
         */
        public final void clear2() {
            FeedScreenDataSource.getFeedItems().clear();
            FeedScreenDataSource.setNextPageIndex(0);
        }

        public final void removeTrack(TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            // Each holder's track is compared with trackId using equals, and every match is
            // reloaded in place. Positions stay the same, and no adapter notification is sent from
            // here.
            for (TappableItem item : (ArrayList<TappableItem>) FeedScreenDataSource.getFeedItems()) {
                if (item instanceof TrackItemHolder) {
                    TrackItemHolder trackItemHolder = (TrackItemHolder) item;
                    if (Intrinsics.areEqual(trackItemHolder.getTrack(), trackId)) {
                        trackItemHolder.reload();
                    }
                }
            }
        }

        public final void removeArtist(ArtistId artistId) {
            Intrinsics.checkNotNullParameter(artistId, "artistId");
            for (TappableItem item : (ArrayList<TappableItem>) FeedScreenDataSource.getFeedItems()) {
                if (item instanceof ArtistItem) {
                    ArtistItem artistItem = (ArtistItem) item;
                    if (Intrinsics.areEqual(artistItem.getData(), artistId)) {
                        artistItem.refresh();
                    }
                }
            }
        }

    }
}
