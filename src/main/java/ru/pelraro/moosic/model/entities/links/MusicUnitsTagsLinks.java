/*
 * Maps a row of the MusicUnitsTagsLinks table, linking a MusicUnit to a tag at an integer position
 * through AbsLink. The full constructor throws if either object is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTagId;
import ru.pelraro.moosic.model.entities.MusicUnit;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "MusicUnitsTagsLinks")
public final class MusicUnitsTagsLinks extends AbsLink<MusicUnit, MusicTagId> {
    public MusicUnitsTagsLinks() {
    }

    public MusicUnitsTagsLinks(MusicUnit musicUnit, MusicTag tagId, int position) {
        // The MusicUnit and MusicTag objects are passed to AbsLink as they are. The null checks
        // follow this call because super must come first.
        super(musicUnit, tagId, position);
        Intrinsics.checkNotNullParameter(musicUnit, "musicUnit");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
    }
}
