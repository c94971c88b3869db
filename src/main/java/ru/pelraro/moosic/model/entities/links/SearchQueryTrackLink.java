/*
 * Maps a row of the SearchQueriesTracksLinks table, linking a SearchQueryId to a TrackId. Only the
 * implicit no-argument constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.SearchQueryId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "SearchQueriesTracksLinks")
public final class SearchQueryTrackLink extends AbsLink<SearchQueryId, TrackId> {
}
