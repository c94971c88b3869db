/*
 * Maps a row of the SearchQueriesArtistsLinks table, linking a SearchQueryId to an ArtistId. Only
 * the implicit no-argument constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.SearchQueryId;

import unnamed.DbTable;

@DbTable(name = "SearchQueriesArtistsLinks")
public final class SearchQueryArtistLink extends AbsLink<SearchQueryId, ArtistId> {
}
