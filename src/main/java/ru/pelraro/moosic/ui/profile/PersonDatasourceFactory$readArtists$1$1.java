/*
 * Shared mapper with no state, reached through INSTANCE, that wraps each artist view read from the
 * linked-artists cursor in readArtists as carousel artist data. It adds nothing else, and a null
 * input fails the not-null check before any wrapping.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PersonDatasourceFactory$readArtists$1$1 extends Lambda<CarouselArtistItem.ArtistData> implements Function1<ArtistView, CarouselArtistItem.ArtistData> {
    public static final PersonDatasourceFactory$readArtists$1$1 INSTANCE = new PersonDatasourceFactory$readArtists$1$1();

    PersonDatasourceFactory$readArtists$1$1() {
        super(1);
    }

    @Override
    public final CarouselArtistItem.ArtistData invoke(ArtistView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new CarouselArtistItem.ArtistData(it);
    }
}
