/*
 * Wraps an ArtistView in CarouselArtistItem.ArtistData. The artists block of
 * PlaylistDataSourceFactory maps up to nine linked artists through the shared INSTANCE to fill its
 * carousel.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlaylistDataSourceFactory$readArtists$1$1 extends Lambda<CarouselArtistItem.ArtistData> implements Function1<ArtistView, CarouselArtistItem.ArtistData> {
    public static final PlaylistDataSourceFactory$readArtists$1$1 INSTANCE = new PlaylistDataSourceFactory$readArtists$1$1();

    @Override
    public final CarouselArtistItem.ArtistData invoke(ArtistView artistView) {
        // A null row throws here, so only real artists reach the carousel item.
        Intrinsics.checkNotNullParameter(artistView, "it");
        return new CarouselArtistItem.ArtistData(artistView);
    }

    PlaylistDataSourceFactory$readArtists$1$1() {
        super(1);
    }
}
