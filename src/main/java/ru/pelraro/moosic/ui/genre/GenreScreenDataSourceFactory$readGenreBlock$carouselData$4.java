/*
 * Maps an artist view to carousel artist data for a genre block. It uses one shared instance with
 * no state, which can be passed wherever a one-argument function is expected.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenreScreenDataSourceFactory$readGenreBlock$carouselData$4 extends Lambda<CarouselArtistItem.ArtistData> implements Function1<ArtistView,CarouselArtistItem.ArtistData> {
   final public static GenreScreenDataSourceFactory$readGenreBlock$carouselData$4 INSTANCE = new GenreScreenDataSourceFactory$readGenreBlock$carouselData$4();

   GenreScreenDataSourceFactory$readGenreBlock$carouselData$4() {
      super(1);
   }

   @Override
   public final CarouselArtistItem.ArtistData invoke(ArtistView artist) {
      Intrinsics.checkNotNullParameter(artist, "artist");
      // Only the artist view is needed; no extra label is passed, unlike the album carousel
      // mapper.
      return new CarouselArtistItem.ArtistData(artist);
   }
}
