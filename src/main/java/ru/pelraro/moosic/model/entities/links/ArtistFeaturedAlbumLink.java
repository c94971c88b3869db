/*
 * Links an artist to an album they feature on, with a position; both constructors delegate to
 * AbsLink and add nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DbTable;

@DbTable(name = "ArtistsFeaturingAlbumsLinks")
public final class ArtistFeaturedAlbumLink extends AbsLink<ArtistId, AlbumId> {
    public ArtistFeaturedAlbumLink() {
    }

    public ArtistFeaturedAlbumLink(ArtistId artist, AlbumId albumId, int position) {
        super(artist, albumId, position);
    }
}
