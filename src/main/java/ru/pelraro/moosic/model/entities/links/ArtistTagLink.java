/*
 * Links an artist to a music tag with a position; both constructors delegate to AbsLink and add
 * nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTagId;

import unnamed.DbTable;

@DbTable(name = "ArtistsTagsLinks")
public final class ArtistTagLink extends AbsLink<ArtistId, MusicTagId> {
    public ArtistTagLink() {
    }

    public ArtistTagLink(ArtistId artist, MusicTagId tag, int position) {
        super(artist, tag, position);
    }
}
