/*
 * Maps a row of the RecommendationArtistsLinks table, with a RecommendedArtists object as parent
 * and an ArtistId as child at an integer position through AbsLink. The full constructor throws if
 * either argument is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.types.RecommendedArtists;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "RecommendationArtistsLinks")
public final class RecommendationArtistLink extends AbsLink<RecommendedArtists, ArtistId> {
    public RecommendationArtistLink() {
    }

    public RecommendationArtistLink(RecommendedArtists recommendedArtists, ArtistId artistId, int position) {
        // The RecommendedArtists object itself is passed as the parent, and the null checks come
        // only after AbsLink has received it.
        super(recommendedArtists, artistId, position);
        Intrinsics.checkNotNullParameter(recommendedArtists, "recommendedArtists");
        Intrinsics.checkNotNullParameter(artistId, "artistId");
    }
}
