/*
 * Maps a row of the PersonsTopAlbumsLinks table, linking a PersonId to an AlbumId. Only the
 * implicit no-argument constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;

@DbTable(name = "PersonsTopAlbumsLinks")
public final class PersonTopAlbumsLink extends AbsLink<PersonId, AlbumId> {
}
