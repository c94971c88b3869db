/*
 * Maps a row of the PlaylistsTagsLinks table, pairing a PlaylistId with a MusicTagId at an integer
 * position through AbsLink. The full constructor throws on a null playlist or tag.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.MusicTagId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsTagsLinks")
public final class PlaylistTagsLink extends AbsLink<PlaylistId, MusicTagId> {

    public PlaylistTagsLink() { }

    public PlaylistTagsLink(PlaylistId playlist, MusicTagId tag, int position) {
        // AbsLink receives the arguments before the two null checks below can run.
        super(playlist, tag, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }
}
