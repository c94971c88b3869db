/*
 * Wraps one linked-artist row into carousel artist data for readRelevantArtists, which maps at
 * most nine cursor rows through the shared instance below. The function keeps no state, so one
 * instance serves every call.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readRelevantArtists$1$1
    extends Lambda<CarouselArtistItem.ArtistData> implements Function1<ArtistView, CarouselArtistItem.ArtistData> {
  public static final ArtistDataSourceFactory$readRelevantArtists$1$1 instance =
      new ArtistDataSourceFactory$readRelevantArtists$1$1();

  ArtistDataSourceFactory$readRelevantArtists$1$1() {
    super(1);
  }

  @Override
  public final CarouselArtistItem.ArtistData invoke(final ArtistView it) {
    // Throws on a null row before constructing anything.
    Intrinsics.checkNotNullParameter(it, "it");
    return new CarouselArtistItem.ArtistData(it);
  }
}
