/*
 * Maps a row of the PersonsTracksLinks table, pairing a PersonId with a TrackId at an integer
 * position through AbsLink. The full constructor throws on a null person or track.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PersonsTracksLinks")
public final class PersonTrackLink extends AbsLink<PersonId, TrackId> {
    public PersonTrackLink() {
    }

    public PersonTrackLink(PersonId person, TrackId track, int position) {
        // AbsLink receives the arguments before the checks below, since super must be the first
        // statement.
        super(person, track, position);
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
