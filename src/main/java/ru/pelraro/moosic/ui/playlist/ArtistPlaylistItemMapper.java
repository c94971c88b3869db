/*
 * Turns a PlaylistView into a playlist list row for ArtistPlaylistListDataSource, which maps its
 * cursor through the shared INSTANCE. The null argument with mask 2 leaves the row's second
 * constructor parameter at its default.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArtistPlaylistItemMapper
extends Lambda<PlaylistListItem.PlaylistListData>
implements Function1<PlaylistView, PlaylistListItem.PlaylistListData> {
    public static final ArtistPlaylistItemMapper INSTANCE = new ArtistPlaylistItemMapper();

    ArtistPlaylistItemMapper() {
        super(1);
    }

    @Override
    public final PlaylistListItem.PlaylistListData invoke(PlaylistView playlistView) {
        return new PlaylistListItem.PlaylistListData(playlistView, null, 2, null);
    }
}
