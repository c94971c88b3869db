/*
 * Maps a row of the GenreBlockTrackLink table, pairing a GenreBlockId with a TrackId at an integer
 * position through AbsLink. The second constructor rejects a null block or track.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "GenreBlockTrackLink")
public final class GenreBlockTrackLink extends AbsLink<GenreBlockId, TrackId> {
    public GenreBlockTrackLink() {
    }

    public GenreBlockTrackLink(GenreBlockId block, TrackId track, int position) {
        // Java requires the super call first, so the two null checks below run only after
        // AbsLink's constructor has already received the arguments.
        super(block, track, position);
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
