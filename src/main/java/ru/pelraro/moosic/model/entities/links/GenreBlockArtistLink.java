/*
 * Links a genre block to an artist with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.GenreBlockId;

import unnamed.DbTable;

@DbTable(name = "GenreBlockArtistLink")
public final class GenreBlockArtistLink extends AbsLink<GenreBlockId, ArtistId> {
    public GenreBlockArtistLink() {
    }

    public GenreBlockArtistLink(GenreBlockId block, ArtistId artist, int position) {
        super(block, artist, position);
    }

}
