/*
 * Links an album to a music tag with a position; both constructors delegate to AbsLink and add
 * nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.MusicTagId;

import unnamed.DbTable;

@DbTable(name = "AlbumsTagsLinks")
public final class AlbumTagLink extends AbsLink<AlbumId, MusicTagId> {
    public AlbumTagLink() {
    }

    public AlbumTagLink(AlbumId albumId, MusicTagId musicTag, int position) {
        super(albumId, musicTag, position);
    }
}
