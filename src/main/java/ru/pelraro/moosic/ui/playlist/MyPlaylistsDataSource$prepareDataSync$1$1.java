/*
 * Wraps each PlaylistView row that a playlist cursor yields into a MyPlaylistItem.Data, so that
 * MyPlaylistsDataSource.loadItems can turn one database page into list items.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MyPlaylistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless mapper from a PlaylistView row to MyPlaylistItem.Data; the one shared INSTANCE
 * serves every page load.
 */
final class MyPlaylistsDataSource$prepareDataSync$1$1 extends Lambda<MyPlaylistItem.Data> implements Function1<PlaylistView, MyPlaylistItem.Data> {
    public static final MyPlaylistsDataSource$prepareDataSync$1$1 INSTANCE = new MyPlaylistsDataSource$prepareDataSync$1$1();

    @Override
    public final MyPlaylistItem.Data invoke(PlaylistView playlistView) {
        // A null row throws here, before any wrapping, so the item constructor only ever receives
        // a real row.
        Intrinsics.checkNotNullParameter(playlistView, "it");
        return new MyPlaylistItem.Data(playlistView);
    }

    MyPlaylistsDataSource$prepareDataSync$1$1() {
        // The arity of 1 matches Function1: the single argument is the playlist row being wrapped.
        super(1);
    }
}
