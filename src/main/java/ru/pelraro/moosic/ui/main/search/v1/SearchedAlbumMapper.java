/*
 * Wraps one album list view as carousel album data, passing the album's artist name as the second
 * value. The shared instance maps the entries of the searched albums carousel.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchedAlbumMapper extends Lambda<CarouselAlbumItem.AlbumData> implements Function1<AlbumListItemView, CarouselAlbumItem.AlbumData> {
    public static final SearchedAlbumMapper instance = new SearchedAlbumMapper();

    SearchedAlbumMapper() {
        super(1);
    }

    @Override
    public final CarouselAlbumItem.AlbumData invoke(AlbumListItemView it) {
        // A null album is rejected with an exception before conversion.
        Intrinsics.checkNotNullParameter(it, "it");
        return new CarouselAlbumItem.AlbumData(it, it.getArtistName());
    }
}
