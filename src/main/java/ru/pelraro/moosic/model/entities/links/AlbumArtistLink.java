/*
 * Links an album to an artist with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DbTable;

@DbTable(name = "AlbumsArtistsLinks")
public final class AlbumArtistLink extends AbsLink<AlbumId, ArtistId> {
    public AlbumArtistLink() {
    }

    public AlbumArtistLink(AlbumId albumId, ArtistId artist, int position) {
        super(albumId, artist, position);
    }
}
