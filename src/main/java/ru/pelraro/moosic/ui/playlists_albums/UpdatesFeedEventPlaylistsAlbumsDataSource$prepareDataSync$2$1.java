/*
 * Maps each album view read from the cursor to a large album list item tagged with the
 * album_playlist_full_list click target. loadItems applies the shared INSTANCE to the album rows
 * of a page.
 */
package ru.pelraro.moosic.ui.playlists_albums;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListBigItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$2$1 extends Lambda<AlbumListBigItem.AlbumBigData>
        implements Function1<AlbumView, AlbumListBigItem.AlbumBigData> {
    /**
     * The mapping keeps no state, so one instance is reused for all pages.
     */
    public static final UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$2$1 INSTANCE = new UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$2$1();

    UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$2$1() {
        super(1);
    }

    @Override
    public final AlbumListBigItem.AlbumBigData invoke(AlbumView albumView) {
        Intrinsics.checkNotNullParameter(albumView, "albumView");
        return new AlbumListBigItem.AlbumBigData(albumView, ClickTarget.album_playlist_full_list);
    }
}
