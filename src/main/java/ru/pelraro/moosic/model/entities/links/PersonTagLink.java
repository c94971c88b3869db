/*
 * Maps a row of the PersonsTagsLinks table, pairing a PersonId with a MusicTagId at an integer
 * position through AbsLink. The full constructor throws on a null person or tag.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.MusicTagId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PersonsTagsLinks")
public final class PersonTagLink extends AbsLink<PersonId, MusicTagId> {

    public PersonTagLink() { }

    public PersonTagLink(PersonId person, MusicTagId tag, int position) {
        // The null checks can only follow this call, because Java requires super first.
        super(person, tag, position);
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
