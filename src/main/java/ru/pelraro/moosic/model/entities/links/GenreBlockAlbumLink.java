/*
 * Links a genre block to an album with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.GenreBlockId;

import unnamed.DbTable;

@DbTable(name = "GenreBlockAlbumLink")
public final class GenreBlockAlbumLink extends AbsLink<GenreBlockId, AlbumId> {
    public GenreBlockAlbumLink() {
    }

    public GenreBlockAlbumLink(GenreBlockId block, AlbumId album, int position) {
        super(block, album, position);
    }

}
