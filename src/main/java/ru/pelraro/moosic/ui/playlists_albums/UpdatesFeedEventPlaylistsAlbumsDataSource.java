/*
 * Supplies one updates-feed event's playlists followed by its albums as a single paged list of
 * tappable items. The constructor counts both once from the database. loadItems then fills each
 * page with playlist rows first and album rows after, turning each row into a list item through
 * the two mapping lambdas and closing each cursor whether mapping succeeds or throws. Playlists
 * come from the playlist DAO filtered by the event id, and albums come from the album repository
 * through the event-album link table.
 */
package ru.pelraro.moosic.ui.playlists_albums;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;
import ru.pelraro.moosic.model.entities.links.UpdatesFeedEventAlbumLink;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListBigItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkTable;
import unnamed.ListeningSource;
import unnamed.PlaylistDao;
import unnamed.TappableItem;

public final class UpdatesFeedEventPlaylistsAlbumsDataSource extends MusicPagedDataSource {

    /**
     * The fragment that created this source, handed back through getCallback.
     */
    private final DataSourceCallback callback;
    private final int count;
    private final LinkTable<UpdatesFeedEventBlockId, UpdatesFeedEventBlock, AlbumId, Album,
                UpdatesFeedEventAlbumLink> albumsSource;
    private final UpdatesFeedEventBlockId eventId;
    /**
     * Kept apart from count because loadItems needs it to turn a page position into an album
     * offset.
     */
    private final int playlistsCount;

    public UpdatesFeedEventPlaylistsAlbumsDataSource(UpdatesFeedEventBlockId eventId, DataSourceCallback callback) {
        // Gives the paged base class an item built on the empty playlist view.
        super(new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.eventId = eventId;
        this.callback = callback;
        this.albumsSource = App2.getDatabase().getUpdatesFeedEventAlbumLink();
        // The total is the event's playlist count plus its album count, computed once here. Links
        // that change afterwards are not reflected in getCount().
        this.playlistsCount = App2.getDatabase().getPlaylistDao().countByEntity(eventId, "");
        this.count = this.playlistsCount +
            App2.getDatabase().getAlbumRepository().countFilteredForEntity(eventId,
            this.albumsSource, "");
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    protected List<TappableItem> loadItems(int position, int size) {
        List<TappableItem> list = new ArrayList<>();
        // Playlists occupy positions 0 through playlistsCount minus 1, so the page position itself
        // serves as the playlist offset.
        CursorBackedList<PlaylistView> cursorBackedList = App2.getDatabase().getPlaylistDao().queryByEntity(this.eventId, position, size, "");
        List<PlaylistListItem.PlaylistListData> map;
        // On failure the cursor is closed with the error attached and the error is rethrown; on
        // success it is closed just below, so each cursor is closed in both cases.
        try {
            map = cursorBackedList.map(
                UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$1$1.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursorBackedList, e);
            }
        }
        CloseableKt.closeFinally(cursorBackedList, null);
        list.addAll(map);
        // The album query starts after the playlists and fills the rest of the page.
        int albumSize = size - map.size();
        // A page already filled by playlists skips the album query.
        if (albumSize <= 0) {
            return list;
        }
        // The album offset is the page position minus the number of playlists, floored at zero.
        // With 5 playlists, a page at 0 of size 20 gets 5 playlists and asks for albums from
        // offset 0 with a limit of 15. If the playlist query yields none for a page at 20, albums
        // start at offset 15 with a limit of 20.
        CursorBackedList<AlbumView> cursorBackedList2 = App2.getDatabase().getAlbumRepository().entityAlbumViews(this.eventId, this.albumsSource, Math.max(0, position - this.playlistsCount), albumSize, "");
        List<AlbumListBigItem.AlbumBigData> list2;
        try {
            list2 = cursorBackedList2.map(
                UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$2$1.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursorBackedList2, e);
            }
        }
        CloseableKt.closeFinally(cursorBackedList2, null);
        list.addAll(list2);
        return list;
    }

    /**
     * A fixed listening source; the fragment reports it for every row of the list.
     */
    @Override
    public ListeningSource getSourceScreen() {
        return ListeningSource.feed_following_playlists_albums;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }
}
