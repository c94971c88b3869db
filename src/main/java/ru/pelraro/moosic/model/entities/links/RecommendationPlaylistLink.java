/*
 * Maps a row of the RecommendationPlaylistsLinks table, with a RecommendedPlaylists object as
 * parent and a PlaylistId as child at an integer position through AbsLink. The full constructor
 * throws if either argument is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.types.RecommendedPlaylists;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "RecommendationPlaylistsLinks")
public final class RecommendationPlaylistLink extends AbsLink<RecommendedPlaylists, PlaylistId> {
    public RecommendationPlaylistLink() {
    }

    public RecommendationPlaylistLink(RecommendedPlaylists recommendedPlaylists, PlaylistId playlistId, int position) {
        // The RecommendedPlaylists object itself fills the parent slot. Because super must come
        // first, the null checks run after AbsLink has taken it.
        super(recommendedPlaylists, playlistId, position);
        Intrinsics.checkNotNullParameter(recommendedPlaylists, "recommendedPlaylists");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
    }
}
