/*
 * Links an artist to a remix album with a position; both constructors delegate to AbsLink and add
 * nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DbTable;

@DbTable(name = "ArtistsRemixesLinks")
public final class ArtistRemixLink extends AbsLink<ArtistId, AlbumId> {
    public ArtistRemixLink() {
    }

    public ArtistRemixLink(ArtistId artist, AlbumId albumId, int position) {
        super(artist, albumId, position);
    }
}
