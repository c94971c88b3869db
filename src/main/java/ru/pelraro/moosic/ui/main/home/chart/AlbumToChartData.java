/*
 * Converts one AlbumListItemView into a VerticalAlbumChartItem.AlbumChartData chart item;
 * AlbumsChartDataSource hands the single shared INSTANCE to a cursor map, so each stored album row
 * becomes one chart entry.
 */
package ru.pelraro.moosic.ui.main.home.chart;

import ru.pelraro.moosic.model.entities.AlbumListItemView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlbumToChartData extends Lambda<VerticalAlbumChartItem.AlbumChartData> implements Function1<AlbumListItemView, VerticalAlbumChartItem.AlbumChartData> {
    public static final AlbumToChartData INSTANCE = new AlbumToChartData();

    AlbumToChartData() {
        super(1);
    }

    @Override
    public final VerticalAlbumChartItem.AlbumChartData invoke(AlbumListItemView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new VerticalAlbumChartItem.AlbumChartData(it);
    }
}
