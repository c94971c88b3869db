/*
 * Serves the tracks of one HomeMusicPage to a paged list. Stored tracks are read from the app
 * database one window at a time and wrapped as DecoratedTrackData. For some page types, requests
 * for further pages are passed to the home-content sync. The page, its source screen and the track
 * total under the filter are fixed at construction, so getCount stays constant afterwards.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

public final class MusicPageTracksDataSource extends PagedEntityDataSource<HomeMusicPage> {
    private final DataSourceCallback callback;
    private final HomeMusicPage homePage;
    private final boolean sorted;
    private final ListeningSource sourceScreen;
    private final int tracksCount;

    public MusicPageTracksDataSource(PagedRequest<HomeMusicPage> pagedRequest, String str, boolean sorted, DataSourceCallback dataSourceCallback) {
        // The super call must come first, so this placeholder wrapping TracklistItem's EMPTY value
        // is built before the null checks below run.
        super(pagedRequest, str, new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), true, ClickTarget.None));
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        Intrinsics.checkNotNullParameter(str, "filter");
        Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
        this.sorted = sorted;
        this.callback = dataSourceCallback;
        HomeMusicPage page = pagedRequest.getEntityId();
        this.homePage = page;
        this.sourceScreen = page.getType().getSourceScreen();
        // The total is computed once with TrackState.ALL and this filter, and later database
        // changes don't update it.
        this.tracksCount = page.tracksCount(TrackState.ALL, str);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int i, int i2) {
        // The closeable list opened with the current filter and sort flag has to be closed whether
        // mapping succeeds or fails.
        CloseableList<? extends TracklistItem> listItems = this.homePage.listItems(App2.getDatabase(), getFilter(), this.sorted, i, i2);
        ArrayList<TappableItem> arrayList;
        try {
            // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 if it
            // is not a Collection.
            arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listItems, 10));
            for (TracklistItem tracklistItem : listItems) {
                arrayList.add(new DecoratedTrackItem.DecoratedTrackData(tracklistItem, true, ClickTarget.None));
            }
        } catch (Throwable th) {
            // On failure the list is closed by closeFinally, which attaches any close error to th
            // as suppressed, and the original error is rethrown.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(listItems, th);
            }
        }
        // On success the list is closed with no cause.
        CloseableKt.closeFinally(listItems, null);
        return arrayList;
    }

    @Override
    public int getCount() {
        return this.tracksCount;
    }

    @Override
    public void requestNextPage(PagedRequest<HomeMusicPage> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        MusicPageType type = this.homePage.getType();
        // Only recomCluster pages, through the background loader, and lastSingle pages, through
        // loadPageTracks, fetch more tracks; every other type leaves the request unhandled.
        switch (type) {
            case recomCluster:
                App2.getDataManager().getAppServices().getHomeContentSync().loadPageTracksInBackground(pagedRequest);
                break;
            case lastSingle:
                App2.getDataManager().getAppServices().getHomeContentSync().loadPageTracks(pagedRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }
}
