/*
 * Serves playlists from the local database to a paged music list. Each page is queried from the
 * playlist DAO, each row is mapped to MyPlaylistItem.Data, and the rows come back as tappable
 * items. The ownedOnly flag is fixed at construction and filters both the one-time count and every
 * page query. The page cursor is closed after mapping, whether or not mapping throws.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.List;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.MyPlaylistItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class MyPlaylistsDataSource extends MusicPagedDataSource {
    private final int count;
    private final DataSourceCallback callback;
    private final boolean ownedOnly;
    private final ListeningSource listType;

    @Override
    protected List<TappableItem> loadItems(
            final int pageIndex,
            final int pageCount
    ) {
        // Only ownedOnly changes between instances. The two true flags and the empty filter string
        // are the same on every call, and pageIndex and pageCount are passed through unchanged.
        CursorBackedList<PlaylistView> result = App2.getDatabase().getPlaylistDao().queryFiltered(
                true,
                true,
                this.ownedOnly,
                "",
                pageIndex,
                pageCount
        );
        List items;
        try {
            // The map and toList both run before the cursor is closed below, so the whole mapping
            // happens while the cursor is still open.
            items = result.map(MyPlaylistsDataSource$prepareDataSync$1$1.INSTANCE).toList();
        } catch (Throwable e) {
            // On failure the cursor is closed with the throwable attached, and then that same
            // throwable is rethrown. This is the pattern of Kotlin's use block, so the cursor is
            // closed on both paths.
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        CloseableKt.closeFinally(result, null);
        return items;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.listType;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    public MyPlaylistsDataSource(boolean ownedOnly, DataSourceCallback callback) {
        // The constructor of the superclass receives a MyPlaylistItem.Data built from
        // PlaylistView's EMPTY value, before any field of this class is set.
        super(new MyPlaylistItem.Data(PlaylistView.Companion.getEMPTY()));
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.ownedOnly = ownedOnly;
        this.callback = callback;
        // This fixed tag is what getSourceScreen returns for every instance.
        this.listType = ListeningSource.my_music_playlist;
        // Counted once here, so getCount() stays fixed for this instance even if playlists are added
        // or removed later.
        this.count = App2.getDatabase().getPlaylistDao().countPlaylists(true, this.ownedOnly);
    }
}
