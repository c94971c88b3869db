/*
 * Maps an album view to carousel album data for a genre block, reusing one shared instance that
 * holds no state.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenreScreenDataSourceFactory$readGenreBlock$carouselData$2 extends Lambda<CarouselAlbumItem.AlbumData> implements Function1<AlbumView,CarouselAlbumItem.AlbumData> {
   final public static GenreScreenDataSourceFactory$readGenreBlock$carouselData$2 INSTANCE = new GenreScreenDataSourceFactory$readGenreBlock$carouselData$2();

   GenreScreenDataSourceFactory$readGenreBlock$carouselData$2() {
      super(1);
   }

   @Override
   public final CarouselAlbumItem.AlbumData invoke(AlbumView albumView) {
      Intrinsics.checkNotNullParameter(albumView, "albumView");
      // Besides the album itself, its artist name is passed as a separate second argument, read
      // from the same album view.
      return new CarouselAlbumItem.AlbumData(albumView, albumView.getArtistName());
   }
}
