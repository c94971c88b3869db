/*
 * Maps a row of the SearchQueriesAlbumsLinks table, linking a SearchQueryId to an AlbumId. Only
 * the implicit no-argument constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.SearchQueryId;

import unnamed.DbTable;

@DbTable(name = "SearchQueriesAlbumsLinks")
public final class SearchQueryAlbumLink extends AbsLink<SearchQueryId, AlbumId> {
}
