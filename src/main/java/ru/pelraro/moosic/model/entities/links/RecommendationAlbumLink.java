/*
 * Maps a row of the RecommendationAlbumsLinks table, with a RecommendedAlbums object as parent and
 * an AlbumId as child at an integer position through AbsLink. The full constructor throws if
 * either is null.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.types.RecommendedAlbums;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "RecommendationAlbumsLinks")
public final class RecommendationAlbumLink extends AbsLink<RecommendedAlbums, AlbumId> {
    public RecommendationAlbumLink() {
    }

    public RecommendationAlbumLink(RecommendedAlbums recommendedAlbums, AlbumId albumId, int position) {
        // The RecommendedAlbums object itself is passed as the parent. The null checks can only
        // follow this call.
        super(recommendedAlbums, albumId, position);
        Intrinsics.checkNotNullParameter(recommendedAlbums, "recommendedAlbums");
        Intrinsics.checkNotNullParameter(albumId, "albumId");
    }
}
