/*
 * Paged list of an artist's albums for one of several list types, combining locally stored rows
 * with network page requests. The constructor uses albumsType to fix three things: the listening
 * source, the link table to read, and the filtered total count. loadStoredItems reads one offset
 * and limit window of albums through that link table and maps each row to a list item.
 * requestNextPage asks the artist manager for more, choosing the loader by the same ALBUMS test.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LinkTable;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class ArtistAlbumListDataSource extends PagedEntityDataSource<ArtistId> {
    public static final Companion companion = new Companion(null);
    private final PagedRequest<ArtistId> params2;
    private final String filterQuery;
    private final DataSourceCallback callback;
    private final MusicPage.ListType albumsType;
    private final ListeningSource sourceScreen;
    private final LinkTable<?, ?, AlbumId, Album, ?> albumsStorage;
    /**
     * Counted once in the constructor with filterQuery, so it stays fixed for the life of this
     * source even after requestNextPage fetches more.
     */
    private int totalCount;

    public ArtistAlbumListDataSource(
            PagedRequest<ArtistId> params,
            String filterQuery,
            DataSourceCallback callback,
            MusicPage.ListType albumsType) {
        // The placeholder item holds an empty album view; the 2 and trailing null make Kotlin use
        // the second parameter's default in place of the null passed.
        super(params, filterQuery, new AlbumListItem.AlbumListData(AlbumView.getEMPTY(), null, 2, null));
        this.params2 = params;
        this.filterQuery = filterQuery;
        this.callback = callback;
        this.albumsType = albumsType;


        ListeningSource ss;
        // Example: REMIXES maps to artist_other_albums and, by the test below, reads the remix
        // links; any type not listed gets ListeningSource.None.
        switch (albumsType) {
            case ALBUMS:
                ss = ListeningSource.artist_albums;
                break;
            case REMIXES:
                ss = ListeningSource.artist_other_albums;
                break;
            case FEATURING:
                ss = ListeningSource.artist_page_participated_albums;
                break;
            default:
                ss = ListeningSource.None;
                break;
        }
        this.sourceScreen = ss;

        LinkTable<?, ?, AlbumId, Album, ?> storage;
        // Only ALBUMS reads the album links; REMIXES, FEATURING and any other type read the remix
        // links.
        if (albumsType == MusicPage.ListType.ALBUMS) {
            storage = App2.getDatabase().getArtistAlbumLink();
        } else {
            storage = App2.getDatabase().getArtistRemixLink();
        }
        this.albumsStorage = storage;

        this.totalCount = App2.getDatabase().getAlbumRepository().countFilteredForEntity(params.getEntityId(), this.albumsStorage, filterQuery);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        CursorBackedList<AlbumView> albums = App2.getDatabase().getAlbumRepository().entityAlbumViews(this.params2.getEntityId(), this.albumsStorage, offset, limit, this.filterQuery);
        List toList;
        // Closing follows the try, catch and closeFinally steps, so the cursor-backed list is
        // closed whether mapping succeeds or throws, and the mapping failure stays the primary
        // exception.
        try {
            toList = albums.map(ArtistAlbumToItemMapper.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(albums, e);
            }
        }
        CloseableKt.closeFinally(albums, null);
        return toList;
    }

    @Override
    public int getCount() {
        return this.totalCount;
    }

    @Override
    public void requestNextPage(PagedRequest<ArtistId> params) {
        // Network pages are requested 20 at a time. ALBUMS uses the album loader, and every other
        // type uses the remix and compilation loader, the same split used for albumsStorage. The
        // params argument is passed on, not the request given to the constructor.
        if (albumsType == MusicPage.ListType.ALBUMS) {
            App2.getDataManager().getAppServices().getArtistManager().loadArtistAlbums(params, 20);
        } else {
            App2.getDataManager().getAppServices().getArtistManager().loadRemixAndCompilations(params, 20);
        }

    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker aq) {
            this();
        }
    }
}
