/*
 * Maps a row of the SearchFiltersTracksLinks table, pairing a SearchFilterId with a TrackId at an
 * integer position through AbsLink. The full constructor throws on a null filter or track.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.SearchFilterId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "SearchFiltersTracksLinks")
public final class SearchFilterTrackLink extends AbsLink<SearchFilterId, TrackId> {
    public SearchFilterTrackLink() {
    }

    public SearchFilterTrackLink(SearchFilterId searchFilter, TrackId trackId, int position) {
        // Java requires super first, so AbsLink receives both ids before the null checks below.
        super(searchFilter, trackId, position);
        Intrinsics.checkNotNullParameter(searchFilter, "searchFilter");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
    }
}
