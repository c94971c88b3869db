/*
 * Maps a row of the ShufflersTracksLinks table, pairing a ShufflerId with a TrackId at an integer
 * position through AbsLink. The full constructor throws on a null shuffler or track.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ShufflerId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "ShufflersTracksLinks")
public final class ShufflerTrackLink extends AbsLink<ShufflerId, TrackId> {
    public ShufflerTrackLink() {
    }

    public ShufflerTrackLink(ShufflerId shuffler, TrackId track, int position) {
        // The null checks can only run after this call, because Java requires super to come first.
        super(shuffler, track, position);
        Intrinsics.checkNotNullParameter(shuffler, "shuffler");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
