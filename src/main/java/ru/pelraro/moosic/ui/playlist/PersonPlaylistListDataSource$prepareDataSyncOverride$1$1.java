/*
 * Maps one PlaylistView row to PlaylistListItem.PlaylistListData.
 * PersonPlaylistListDataSource.loadStoredItems applies the single shared INSTANCE to each row of a
 * page cursor, so no state is kept between calls.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PersonPlaylistListDataSource$prepareDataSyncOverride$1$1 extends Lambda<PlaylistListItem.PlaylistListData> implements Function1<PlaylistView, PlaylistListItem.PlaylistListData> {
    public static final PersonPlaylistListDataSource$prepareDataSyncOverride$1$1 INSTANCE = new PersonPlaylistListDataSource$prepareDataSyncOverride$1$1();

    @Override
    public final PlaylistListItem.PlaylistListData invoke(PlaylistView playlistView) {
        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
        // The 2 marks the second constructor argument as left at its Kotlin default. The null
        // passed in that slot is therefore ignored, and the last null fills the default-argument
        // marker.
        return new PlaylistListItem.PlaylistListData(playlistView, null, 2, null);
    }

    PersonPlaylistListDataSource$prepareDataSyncOverride$1$1() {
        super(1);
    }
}
