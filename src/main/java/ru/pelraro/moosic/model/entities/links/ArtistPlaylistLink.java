/*
 * Links an artist to a playlist with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "ArtistsPlaylistsLinks")
public final class ArtistPlaylistLink extends AbsLink<ArtistId, PlaylistId> {
    public ArtistPlaylistLink() {
    }

    public ArtistPlaylistLink(ArtistId artist, PlaylistId playlistId, int position) {
        super(artist, playlistId, position);
    }
}
