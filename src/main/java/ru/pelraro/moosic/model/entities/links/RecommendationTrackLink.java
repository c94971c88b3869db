/*
 * Maps a row of the RecommendationTracksLinks table, with a RecommendedTracks object as parent and
 * a TrackId as child at an integer position through AbsLink. The full constructor throws when
 * either is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.RecommendedTracks;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "RecommendationTracksLinks")
public final class RecommendationTrackLink extends AbsLink<RecommendedTracks, TrackId> {
    public RecommendationTrackLink() {
    }

    public RecommendationTrackLink(RecommendedTracks recommendedTracks, TrackId track, int position) {
        // The RecommendedTracks object itself is the parent. The null checks can only follow this
        // super call.
        super(recommendedTracks, track, position);
        Intrinsics.checkNotNullParameter(recommendedTracks, "recommendedTracks");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
