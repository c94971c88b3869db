/*
 * Links an artist to an album with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DbTable;

@DbTable(name = "ArtistsAlbumsLinks")
public final class ArtistAlbumLink extends AbsLink<ArtistId, AlbumId> {
    public ArtistAlbumLink() {
    }

    public ArtistAlbumLink(ArtistId artist, AlbumId albumId, int position) {
        super(artist, albumId, position);
    }
}
