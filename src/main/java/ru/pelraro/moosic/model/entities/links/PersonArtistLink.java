/*
 * Maps a row of the PersonsArtistLinks table, pairing a PersonId with an ArtistId at an integer
 * position through AbsLink. The full constructor throws on a null person or artist.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PersonsArtistLinks")
public final class PersonArtistLink extends AbsLink<PersonId, ArtistId> {
    public PersonArtistLink() {
    }

    public PersonArtistLink(PersonId person, ArtistId artist, int position) {
        // The super call must come first, so AbsLink receives the arguments before they are
        // null-checked.
        super(person, artist, position);
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(artist, "artist");
    }
}
