/*
 * Maps a row of the PlaylistsPlaylistsLinks table, linking one PlaylistId to another at an integer
 * position through AbsLink. The full constructor throws if either id is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsPlaylistsLinks")
public final class PlaylistPlaylistsLink extends AbsLink<PlaylistId, PlaylistId> {

    public PlaylistPlaylistsLink() { }

    public PlaylistPlaylistsLink(PlaylistId playlist, PlaylistId playlistId, int position) {
        // The first argument fills AbsLink's parent slot and the second its child slot. The null
        // checks can only follow this call.
        super(playlist, playlistId, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
    }
}
