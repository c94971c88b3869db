/*
 * Maps a row of the PlaylistsArtistsLinks table, pairing a PlaylistId with an ArtistId at an
 * integer position stored through AbsLink. The full constructor throws when the playlist or artist
 * is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsArtistsLinks")
public final class PlaylistArtistsLink extends AbsLink<PlaylistId, ArtistId> {
    public PlaylistArtistsLink() {
    }

    public PlaylistArtistsLink(PlaylistId playlist, ArtistId artistId, int position) {
        // The super call has to come first, so the null checks run after AbsLink has taken the
        // arguments.
        super(playlist, artistId, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(artistId, "artistId");
    }
}
