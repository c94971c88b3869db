/*
 * Maps each playlist view read from the cursor to a playlist list item tagged with the
 * album_playlist_full_list click target. loadItems applies the shared INSTANCE to every playlist
 * row of a page.
 */
package ru.pelraro.moosic.ui.playlists_albums;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$1$1 extends Lambda<PlaylistListItem.PlaylistListData>
        implements Function1<PlaylistView, PlaylistListItem.PlaylistListData> {
    /**
     * The mapping keeps no state, so one shared instance serves every page load.
     */
    public static final UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$1$1 INSTANCE = new UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$1$1();

    UpdatesFeedEventPlaylistsAlbumsDataSource$prepareDataSync$1$1() {
        super(1);
    }

    @Override
    public final PlaylistListItem.PlaylistListData invoke(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
        return new PlaylistListItem.PlaylistListData(playlistView, ClickTarget.album_playlist_full_list);
    }
}
