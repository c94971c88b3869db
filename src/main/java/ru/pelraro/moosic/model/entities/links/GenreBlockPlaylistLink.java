/*
 * Links a genre block to a playlist with a position; both constructors delegate to AbsLink without
 * adding fields or behaviour.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "GenreBlockPlaylistLink")
public final class GenreBlockPlaylistLink extends AbsLink<GenreBlockId, PlaylistId> {
    public GenreBlockPlaylistLink() {
    }

    public GenreBlockPlaylistLink(GenreBlockId block, PlaylistId playlist, int position) {
        super(block, playlist, position);
    }

}
