/*
 * Maps a row of the PersonsPlaylistsLinks table, linking a PersonId to a PlaylistId. Only the
 * implicit no-argument constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "PersonsPlaylistsLinks")
public final class PersonPlaylistLink extends AbsLink<PersonId, PlaylistId> {
}
