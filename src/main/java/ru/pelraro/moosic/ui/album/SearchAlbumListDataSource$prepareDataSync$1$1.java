/*
 * Converts one album view from search results into the plain album list item data. It leaves all
 * constructor arguments except the view as shown. The shared stateless instance is reused by
 * SearchAlbumListDataSource for every row.
 */
package ru.pelraro.moosic.ui.album;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchAlbumListDataSource$prepareDataSync$1$1 extends Lambda<AlbumListItem.AlbumListData>
        implements Function1<AlbumView, AlbumListItem.AlbumListData> {
    public static final SearchAlbumListDataSource$prepareDataSync$1$1 INSTANCE =
            new SearchAlbumListDataSource$prepareDataSync$1$1();

    SearchAlbumListDataSource$prepareDataSync$1$1() {
        super(1);
    }

    @Override
    public final AlbumListItem.AlbumListData invoke(AlbumView albumView) {
        // A null view throws before any item is created.
        Intrinsics.checkNotNullParameter(albumView, "albumView");
        return new AlbumListItem.AlbumListData(albumView, null, 2, null);
    }
}
