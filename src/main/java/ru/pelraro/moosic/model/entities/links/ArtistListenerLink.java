/*
 * Links an artist to a listening person with a position; both constructors delegate to AbsLink and
 * add no fields.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;

@DbTable(name = "ArtistsListenersLinks")
public final class ArtistListenerLink extends AbsLink<ArtistId, PersonId> {
    public ArtistListenerLink() {
    }

    public ArtistListenerLink(ArtistId artist, PersonId personId, int position) {
        super(artist, personId, position);
    }
}
