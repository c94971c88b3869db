/*
 * Maps a row of the HomeMusicPagesTracksLinks table, pairing a HomeMusicPageId with a TrackId at
 * an integer position through AbsLink. The full constructor throws on a null page or track.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "HomeMusicPagesTracksLinks")
public final class HomePageTrackLink extends AbsLink<HomeMusicPageId, TrackId> {
    public HomePageTrackLink() {
    }

    public HomePageTrackLink(HomeMusicPageId page, TrackId track, int position) {
        // AbsLink gets page, track and position before the null checks below can run.
        super(page, track, position);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
