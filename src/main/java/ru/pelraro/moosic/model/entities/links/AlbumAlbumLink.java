/*
 * Links one album to another album with a position; both constructors only delegate to AbsLink and
 * add nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;

import unnamed.DbTable;

@DbTable(name = "AlbumsAlbumsLinks")
public final class AlbumAlbumLink extends AbsLink<AlbumId, AlbumId> {
    public AlbumAlbumLink() {
    }

    public AlbumAlbumLink(AlbumId albumId1, AlbumId albumId2, int position) {
        super(albumId1, albumId2, position);
    }
}
