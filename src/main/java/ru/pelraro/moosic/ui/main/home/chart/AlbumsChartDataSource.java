/*
 * Feeds the popular-albums chart list. The total is counted once in the constructor from the album
 * repository, filtered by the home page's album link with an empty filter string. loadStoredItems
 * reads one window of popular album rows and wraps each one through AlbumToChartData.
 * requestNextPage loads nothing itself: it asks the home-content sync to fetch more, and the
 * callback and source screen stay fixed for the life of the instance.
 */
package ru.pelraro.moosic.ui.main.home.chart;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.HomeMusicPage;

import unnamed.AlbumRepository2;
import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.TappableItem;

public final class AlbumsChartDataSource extends PagedEntityDataSource<HomeMusicPage> {
    private final DataSourceCallback callback;
    private final int albumCount;
    private final HomeMusicPage page;
    private final ListeningSource screen;

    public AlbumsChartDataSource(PagedRequest<HomeMusicPage> params, DataSourceCallback callback) {
        super(params, "", new VerticalAlbumChartItem.AlbumChartData(AlbumListItemView.Companion.getEMPTY()));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
        this.page = params.getEntityId();
        this.screen = ListeningSource.main_popular_albums;

        // The count is taken once and kept in a final field, so getCount keeps reporting this
        // number even after requestNextPage brings in more rows; only a new instance sees a new
        // total.
        this.albumCount = App2.getDatabase().getAlbumRepository().countFilteredForEntity(
            this.page,
            App2.getDatabase().getHomePageAlbumLink(),
            ""
        );
    }

    @Override
    public DataSourceCallback getCallback() {
        return callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int count) {
        CursorBackedList<AlbumListItemView> cursor = App2.getDatabase().getAlbumRepository().popularAlbums(offset, count);

        List list;
        // The cursor is closed on both paths. On failure, closeFinally closes it with the caught
        // throwable, adds any close error to it as suppressed, and the original error is rethrown.
        // On success, it is closed with a null cause.
        try {
            list = cursor.map(AlbumToChartData.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }

        CloseableKt.closeFinally(cursor, null);

        return list;
    }

    @Override
    public int getCount() {
        return albumCount;
    }

    @Override
    public void requestNextPage(PagedRequest<HomeMusicPage> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Items do not arrive through this call; the sync service stores them, and ChartFragment
        // reloads when it hears that the page was loaded.
        App2.getDataManager().getAppServices().getHomeContentSync().loadPageTracks(params);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return screen;
    }
}
