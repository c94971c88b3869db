/*
 * Turns one PlaylistView into a list item that carries the mood full-list click target.
 * MusicActivityPlaylistsDataSource.loadStoredItems maps each stored row through this stateless
 * shared INSTANCE.
 */
package ru.pelraro.moosic.ui.main.home.compilation;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MusicActivityPlaylistsDataSource$prepareDataSyncOverride$1$1 extends Lambda<PlaylistListItem.PlaylistListData> implements Function1<PlaylistView, PlaylistListItem.PlaylistListData> {
    public static final MusicActivityPlaylistsDataSource$prepareDataSyncOverride$1$1 INSTANCE = new MusicActivityPlaylistsDataSource$prepareDataSyncOverride$1$1();

    MusicActivityPlaylistsDataSource$prepareDataSyncOverride$1$1() {
        super(1);
    }

    @Override
    public final PlaylistListItem.PlaylistListData invoke(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
        // Unlike the all-playlists mapper, this mapper sets the click target explicitly, so each
        // row carries this target instead of the default.
        return new PlaylistListItem.PlaylistListData(playlistView, ClickTarget.marketing_playlists_mood_full_list);
    }
}
