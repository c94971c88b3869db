/*
 * Pages through the playlists linked to one person. Stored rows are read from the local database,
 * and the person data updater is asked for more rows when another page is needed. The entity id
 * comes from the PagedRequest given at construction. The filter string handed to super feeds both
 * the page query and the count. getCount queries the database on every call, so the size it
 * reports follows the rows stored as further pages arrive.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.PagedEntityDataSource;
import unnamed.PagedRequest;
import unnamed.TappableItem;

public final class PersonPlaylistListDataSource extends PagedEntityDataSource<PersonId> {
    private final PagedRequest<PersonId> params;
    private final DataSourceCallback callback;
    private final ListeningSource listType;

    @Override
    public List<TappableItem> loadStoredItems(int pageIndex, int pageCount) {
        // The same filter is used here and in getCount(), so pages and the count describe the same
        // subset.
        CursorBackedList<PlaylistView> result = App2.getDatabase().getPlaylistDao().queryByEntity(
                this.params.getEntityId(),
                pageIndex,
                pageCount,
                this.getFilter()
        );
        List items;
        try {
            // The mapping runs while the cursor is open, and the cursor is closed below on both
            // the success path and the failure path.
            items = result.map(PersonPlaylistListDataSource$prepareDataSyncOverride$1$1.INSTANCE).toList();
        } catch (Throwable e) {
            // The cursor is closed with the failure attached, and the original throwable is
            // rethrown unchanged.
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        CloseableKt.closeFinally(result, null);
        return items;
    }

    @Override
    public void requestNextPage(PagedRequest<PersonId> request) {
        Intrinsics.checkNotNullParameter(request, "params");
        // The second argument is 20 when the request offset is 0 and 100 for any other offset. For
        // example, offset 0 gives 20 and offset 20 gives 100.
        App2.getDataManager().getAppServices().getPersonDataUpdater().requestUserPlaylists(
                request,
                request.getOffset() == 0 ? 20 : 100
        );
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.listType;
    }

    @Override
    public int getCount() {
        // This is recounted on each call rather than cached. MyPlaylistsDataSource and
        // PlaylistPlaylistListDataSource count once in their constructors.
        return App2.getDatabase().getPlaylistDao().countByEntity(
                this.params.getEntityId(),
                this.getFilter()
        );
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    public PersonPlaylistListDataSource(PagedRequest<PersonId> params, String filterQuery, DataSourceCallback callback) {
        // The filterQuery is given to super rather than stored here, and loadStoredItems and
        // getCount read it back through getFilter.
        super(params, filterQuery, new PlaylistListItem.PlaylistListData(PlaylistView.Companion.getEMPTY(), null, 2, null));
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.params = params;
        this.callback = callback;
        // This fixed tag is what getSourceScreen returns for every instance.
        this.listType = ListeningSource.user_profile_music;
    }
}
