/*
 * Builds the five blocks of the search results screen from one search query, each block a
 * BlockItemsAdapter over a list of tappable items. create(index) picks one reader per index. Each
 * reader queries the app database and returns an empty list when nothing matched; otherwise it
 * returns a spacer, a title row, and either at most five rows or a carousel of at most nine
 * entries. The constructor resolves a stored search filter for the query string once. The
 * your-tracks block and its mapper read that filter, while the catalogue track, album and artist
 * blocks read the query itself.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import java.util.ArrayList;
import java.util.List;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;

import unnamed.AlbumRepository2;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ListeningSource;
import unnamed.SequenceUtilsKt2;
import unnamed.TappableItem;
import unnamed.TrackArtistListenerGroup;

/**
 * getCount() and create() form the Factory contract, and create() accepts only indexes 0 to COUNT
 * - 1.
 */
public final class SearchResultsDataSourceFactory implements TrackArtistListenerGroup.Factory {
    public static final Companion Companion = new Companion(null);
    /**
     * Passed unchanged into every adapter that create() builds.
     */
    private final DataSourceCallback callback;
    /**
     * Never null, because the constructor falls back to a new SearchFilter when none is stored for
     * the query string.
     */
    private final SearchFilter searchFilter;
    private final SearchQuery searchQuery;
    /**
     * Must stay equal to the number of indexes create() handles (0 to 4), or create() throws for
     * the extra index.
     */
    private static final int COUNT = 5;

    /**
     * Builds the playlists block: a spacer, a title, and one carousel of up to nine playlists
     * matching the query string. The carousel entries are collected with toList() before the
     * cursor-backed list is closed.
     */
    private final List<TappableItem> readFilteredPlaylists() {
        TappableItem item;
        CursorBackedList<PlaylistView> listPlaylists = App2.getDatabase().getPlaylistDao()
                .queryFiltered(true, false, false, this.searchQuery.getQueryString(), 0, 10);
        try {
            // With no matches the list is closed and an empty list is returned, so the block adds
            // nothing, not even its spacer.
            if (listPlaylists.count() == 0) {
                List mutableList = new ArrayList();
                CloseableKt.closeFinally(listPlaylists, null);
                return mutableList;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            String string = App2.getApp().getResources().getString(R.string.your_playlists);
            Intrinsics.checkNotNullExpressionValue(string, "app().resources.getString(R.string.your_playlists)");
            ClickTarget clickTarget = ClickTarget.None;
            // The title has its show-all flag false, a null tracklist and no click target, even
            // when more than nine playlists match.
            item = new BlockTitleItem.Data(string, "", false, MusicPage.ListType.NONE, null, clickTarget);
            arrayList.add(item);
            arrayList.add(new CarouselItem.CarouselData(
                    listPlaylists.take(9).map(FilteredPlaylistMapper.instance).toList(),
                            ClickTarget.your_playlists));
            CloseableKt.closeFinally(listPlaylists, null);
            return arrayList;
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(listPlaylists, error);
                throw rethrown;
            }
        }
    }

    /**
     * Builds the catalogue tracks block. listItems is called with 0 and 6, and the size is
     * compared with 5. For example, 6 results give a title with the show-all flag set and rows 1
     * to 5, while 3 results give the flag unset and 3 rows.
     */
    private final List<TappableItem> readSearchedTracks() {
        TappableItem item;
        ArrayList arrayList = new ArrayList();
        List list = this.searchQuery.listItems(App2.getDatabase(), "", false, 0, 6).toList();
        if (list.isEmpty()) {
            return arrayList;
        } else {
            arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            String string = App2.getApp().getString(R.string.show_all_tracks);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.show_all_tracks)");
            item = new BlockTitleItem.Data(string, "", list.size() > 5, MusicPage.ListType.TRACKS,
                    this.searchQuery, ClickTarget.all_tracks_view_all);
            arrayList.add(item);
            // Each row goes through a new AllTracksMapper, which also sets the search query as the
            // track's tracklist. take(5) drops any sixth row.
            CollectionsKt.addAll(arrayList, SequenceUtilsKt2.mapList(list,
                    new SearchResultsDataSourceFactory.AllTracksMapper()).take(5));
            return arrayList;
        }
    }

    /**
     * Builds the albums block: a spacer, a title, and a carousel of at most nine albums. count()
     * is read once and serves both the empty check and the show-all flag. For example, a count of
     * 10 shows nine albums and sets the flag, while a count of 9 shows all nine with the flag
     * unset.
     */
    private final List<TappableItem> readSearchedAlbums() {
        CursorBackedList albums = App2.getDatabase().getAlbumRepository().entityAlbums(
                this.searchQuery, 0, 10, "");

        try {
            int count3 = albums.count();
            if (count3 == 0) {
                List emptyMutableList = new ArrayList();
                CloseableKt.closeFinally(albums, null);
                return emptyMutableList;
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                String string = App2.getApp().getResources().getString(R.string.albums);
                Intrinsics.checkNotNullExpressionValue(string, "app().resources.getString(R.string.albums)");
                TappableItem item = new BlockTitleItem.Data(string, "", count3 > 9, MusicPage.ListType.ALBUMS,
                        this.searchQuery, ClickTarget.all_albums_view_all);
                arrayList.add(item);
                arrayList.add(new CarouselItem.CarouselData(
                        albums.take(9).map(SearchedAlbumMapper.instance).toList(),
                                ClickTarget.all_albums_block));
                CloseableKt.closeFinally(albums, null);
                return arrayList;
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(albums, error);
                throw rethrown;
            }
        }
    }

    /**
     * Builds the block of the user's own tracks matched by the stored search filter. It returns an
     * empty list when the profile's subscription reports interactive mode as unavailable. Sizing
     * follows the catalogue tracks block: at most five rows, with the show-all flag set when a
     * sixth came back.
     */
    private final List<TappableItem> readYourTracks() {
        if (!App2.getProfileVersion().getSubscription().isInteractiveAvailable()) {
            return new ArrayList();
        } else {
            List list = this.searchFilter.listItems(
                    App2.getDatabase(), "", false, 0, 6).toList();
            if (list.isEmpty()) {
                List mutableList = new ArrayList();
                return mutableList;
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                String string = App2.getApp().getString(R.string.your_tracks);
                Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.your_tracks)");
                // Here the title, and through YourTracksMapper every row, use the search filter
                // rather than the query as their tracklist.
                TappableItem item = new BlockTitleItem.Data(string, "", list.size() > 5, MusicPage.ListType.TRACKS,
                        this.searchFilter, ClickTarget.your_tracks_view_all);
                arrayList.add(item);
                CollectionsKt.addAll(arrayList, SequenceUtilsKt2.mapList(list,
                        new SearchResultsDataSourceFactory.YourTracksMapper()).take(5));
                return arrayList;
            }
        }
    }

    /**
     * Builds the artists block with the same 0, 6 request and more-than-five rule as the track
     * blocks. Rows are mapped by the shared SearchedArtistMapper.
     */
    private final List<TappableItem> readSearchedArtists() {
        TappableItem item;
        ArrayList arrayList = new ArrayList();
        List list = App2.getDatabase().getArtistDao().getSearchQueryArtists(this.searchQuery, 0, 6).toList();
        if (list.isEmpty()) {
            return arrayList;
        } else {
            arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            String string = App2.getApp().getString(R.string.artists);
            Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.artists)");
            item = new BlockTitleItem.Data(string, "", list.size() > 5, MusicPage.ListType.ARTISTS,
                    this.searchQuery, ClickTarget.artists_view_all);
            arrayList.add(item);
            CollectionsKt.addAll(arrayList, SequenceUtilsKt2.mapList(list,
                    SearchedArtistMapper.instance).take(5));
            return arrayList;
        }
    }

    @Override
    public DataSource3 create(int index) {
        BlockItemsAdapter adapter;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            throw new IllegalArgumentException("index = " + index);
                        } else {
                            adapter = new BlockItemsAdapter(readSearchedArtists(), this.callback, ListeningSource.global_search);
                        }
                    } else {
                        adapter = new BlockItemsAdapter(readSearchedAlbums(), this.callback, ListeningSource.global_search);
                    }
                } else {
                    adapter = new BlockItemsAdapter(readFilteredPlaylists(), this.callback, ListeningSource.my_music_search);
                }
            } else {
                adapter = new BlockItemsAdapter(readSearchedTracks(), this.callback, ListeningSource.global_search);
            }
        } else {
            adapter = new BlockItemsAdapter(readYourTracks(), this.callback, ListeningSource.my_music_search);
        }

        return adapter;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    /**
     * AllTracksMapper reads this to tag each catalogue track.
     */
    public final SearchQuery getSearchQuery() {
        return this.searchQuery;
    }

    /**
     * Construction queries the database for a SearchFilter stored under the query's string. When
     * none is found, a new SearchFilter is used instead.
     */
    public SearchResultsDataSourceFactory(SearchQuery searchQuery, DataSourceCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.searchQuery = searchQuery;
        this.callback = callback;
        SearchFilter searchFilter =  App2.getDatabase()
                .getSearchFilterDao().findByFilterString(this.searchQuery.getQueryString());
        if (searchFilter == null) {
            searchFilter = new SearchFilter();
        }
        this.searchFilter = searchFilter;
    }

    /**
     * Gives YourTracksMapper read access to the private searchFilter field.
     */
    public static final SearchFilter access$getSearchFilter(SearchResultsDataSourceFactory $this) {
        return $this.searchFilter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds a decorated row for one catalogue track, with its flag true and the all_tracks_block
     * click target, and then sets the factory's search query as that track's tracklist. It is an
     * inner class because it reads the enclosing factory.
     */
    final class AllTracksMapper extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem, DecoratedTrackItem.DecoratedTrackData> {
        AllTracksMapper() {
            super(1);
        }

        @Override
        public final DecoratedTrackItem.DecoratedTrackData invoke(TracklistItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DecoratedTrackItem.DecoratedTrackData result = new DecoratedTrackItem.DecoratedTrackData(it, true, ClickTarget.all_tracks_block);
            it.setTracklist(SearchResultsDataSourceFactory.this.getSearchQuery());
            return result;
        }
    }

    /**
     * Works like AllTracksMapper for the user's tracks. The click target is your_tracks, and the
     * tracklist set on each track is the factory's search filter.
     */
    final class YourTracksMapper extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem, DecoratedTrackItem.DecoratedTrackData> {
        YourTracksMapper() {
            super(1);
        }

        @Override
        public final DecoratedTrackItem.DecoratedTrackData invoke(TracklistItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DecoratedTrackItem.DecoratedTrackData result = new DecoratedTrackItem.DecoratedTrackData(it, true, ClickTarget.your_tracks);
            it.setTracklist(SearchResultsDataSourceFactory.access$getSearchFilter(SearchResultsDataSourceFactory.this));
            return result;
        }
    }
}
