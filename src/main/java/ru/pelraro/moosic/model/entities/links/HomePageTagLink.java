/*
 * Maps a row of the HomeMusicPagesTagsLinks table, pairing a HomeMusicPageId with a MusicTagId at
 * an integer position through AbsLink. The full constructor throws on a null page or tag.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MusicTagId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesTagsLinks")
public final class HomePageTagLink extends AbsLink<HomeMusicPageId, MusicTagId> {
    public HomePageTagLink() {
    }

    public HomePageTagLink(HomeMusicPageId page, MusicTagId tag, int position) {
        // The super call comes first, as Java requires, so the null checks follow it.
        super(page, tag, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
