/*
 * Maps a row of the SearchFiltersPlaylistsLinks table, pairing a SearchFilterId with a PlaylistId
 * at an integer position through AbsLink. The full constructor throws when the filter or playlist
 * is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SearchFilterId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "SearchFiltersPlaylistsLinks")
public final class SearchFilterPlaylistLink extends AbsLink<SearchFilterId, PlaylistId> {
    public SearchFilterPlaylistLink() {
    }

    public SearchFilterPlaylistLink(SearchFilterId searchFilter, PlaylistId playlistId, int position) {
        // The arguments reach AbsLink's constructor before they are checked, since the super call
        // must be the first statement.
        super(searchFilter, playlistId, position);
        Intrinsics.checkNotNullParameter(searchFilter, "searchFilter");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
    }
}
