/*
 * Maps an album view to album chart display data for a genre carousel. The single shared instance
 * keeps no state, so it can be reused for every album.
 */
package ru.pelraro.moosic.ui.genre;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumChartItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GenreScreenDataSourceFactory$readGenreBlock$carouselData$1 extends Lambda<AlbumChartItem.AlbumChartData> implements Function1<AlbumView,AlbumChartItem.AlbumChartData> {
   final public static GenreScreenDataSourceFactory$readGenreBlock$carouselData$1 INSTANCE = new GenreScreenDataSourceFactory$readGenreBlock$carouselData$1();

   GenreScreenDataSourceFactory$readGenreBlock$carouselData$1() {
      super(1);
   }

   @Override
   public final AlbumChartItem.AlbumChartData invoke(AlbumView albumView) {
      Intrinsics.checkNotNullParameter(albumView, "albumView");
      // The whole album view is passed on unchanged; no field is picked out here.
      return new AlbumChartItem.AlbumChartData(albumView);
   }
}
