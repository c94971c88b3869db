/*
 * Links an album to a listening person with a position; both constructors delegate to AbsLink and
 * add no fields.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;

@DbTable(name = "AlbumsListenersLinks")
public final class AlbumListenerLink extends AbsLink<AlbumId, PersonId> {
    public AlbumListenerLink() {
    }

    public AlbumListenerLink(AlbumId albumId, PersonId personId, int position) {
        super(albumId, personId, position);
    }
}
