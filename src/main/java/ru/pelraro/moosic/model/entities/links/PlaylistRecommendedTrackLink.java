/*
 * Maps a row of the PlaylistsRecommendedTracksLinks table, pairing a PlaylistId with a TrackId at
 * an integer position through AbsLink. The full constructor throws when the playlist or track is
 * null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsRecommendedTracksLinks")
public final class PlaylistRecommendedTrackLink extends AbsLink<PlaylistId, TrackId> {
    public PlaylistRecommendedTrackLink() {
    }

    public PlaylistRecommendedTrackLink(PlaylistId playlist, TrackId track, int position) {
        // The super call precedes the null checks, as Java requires.
        super(playlist, track, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
