/*
 * Converts one recommended-album row view into the item data the recommended album list shows. The
 * function holds no state, so RecommendedAlbumsDataSource reuses the single shared instance for
 * every row it maps.
 */
package ru.pelraro.moosic.ui.album;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.RecommendedAlbumListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecommendedAlbumsDataSource$prepareDataSync$1$1 extends Lambda<RecommendedAlbumListItem.Data>
        implements Function1<AlbumListItemView, RecommendedAlbumListItem.Data> {
    public static final RecommendedAlbumsDataSource$prepareDataSync$1$1 INSTANCE =
            new RecommendedAlbumsDataSource$prepareDataSync$1$1();

    RecommendedAlbumsDataSource$prepareDataSync$1$1() {
        super(1);
    }

    @Override
    public final RecommendedAlbumListItem.Data invoke(AlbumListItemView it) {
        // A null row throws here, before any item is built around it.
        Intrinsics.checkNotNullParameter(it, "it");
        return new RecommendedAlbumListItem.Data(it);
    }
}
