/*
 * Maps one PlaylistView row to the list item used by the all-playlists compilation list.
 * CompilationAllPlaylistsDataSource.loadStoredItems passes the stateless shared INSTANCE to the
 * cursor's map, which calls invoke once per row.
 */
package ru.pelraro.moosic.ui.main.home.compilation;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CompilationAllPlaylistsDataSource$prepareDataSyncOverride$1$1 extends Lambda<PlaylistListItem.PlaylistListData> implements Function1<PlaylistView, PlaylistListItem.PlaylistListData> {
    public static final CompilationAllPlaylistsDataSource$prepareDataSyncOverride$1$1 INSTANCE = new CompilationAllPlaylistsDataSource$prepareDataSyncOverride$1$1();

    CompilationAllPlaylistsDataSource$prepareDataSyncOverride$1$1() {
        super(1);
    }

    @Override
    public final PlaylistListItem.PlaylistListData invoke(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
        // The second argument is left to the data class default. Unlike the activity-playlists
        // mapper, these items therefore get no explicit click target.
        return new PlaylistListItem.PlaylistListData(playlistView, null, 2, null);
    }
}
