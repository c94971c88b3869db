/*
 * Maps a row of the HomeMusicPagesPersonsLinks table, pairing a HomeMusicPageId with a PersonId at
 * an integer position stored through AbsLink. The full constructor throws on a null page or
 * person.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.PersonId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesPersonsLinks")
public final class HomePagePersonLink extends AbsLink<HomeMusicPageId, PersonId> {
    public HomePagePersonLink() {
    }

    public HomePagePersonLink(HomeMusicPageId page, PersonId person, int position) {
        // Both null checks below run only after this super call, because Java requires it first.
        super(page, person, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(person, "person");
    }
}
