/*
 * Maps a row of the HomeMusicPagesRadiosLinks table, pairing a HomeMusicPageId with a RadioId at
 * an integer position through AbsLink. The full constructor throws on a null page or radio.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.RadioId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesRadiosLinks")
public final class HomePageRadioLink extends AbsLink<HomeMusicPageId, RadioId> {
    public HomePageRadioLink() {
    }

    public HomePageRadioLink(HomeMusicPageId page, RadioId radio, int position) {
        // The checks that follow can only run after AbsLink's constructor has received the
        // arguments.
        super(page, radio, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(radio, "radio");
    }
}
