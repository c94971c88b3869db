/*
 * Links a feed music page to a track with a position; both constructors delegate to AbsLink and
 * add nothing.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.FeedMusicPageId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "FeedMusicPagesTracksLinks")
public final class FeedPageTrackLink extends AbsLink<FeedMusicPageId, TrackId> {
    public FeedPageTrackLink() {
    }

    public FeedPageTrackLink(FeedMusicPageId page, TrackId track, int position) {
        super(page, track, position);
    }
}
