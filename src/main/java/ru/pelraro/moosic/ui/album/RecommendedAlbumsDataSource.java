/*
 * Pages the recommended albums out of the album repository for the paged list base class. The
 * total is counted once at construction. Each page is read on demand by offset and limit, and each
 * row is mapped to item data through the shared conversion function.
 */
package ru.pelraro.moosic.ui.album;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.types.RecommendedAlbums;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.RecommendedAlbumListItem;

import unnamed.AlbumRepository2;
import unnamed.App2;
import unnamed.CursorBackedList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

/**
 * Pages the current user's recommended albums, turning each row into a
 * RecommendedAlbumListItem.Data.
 */
public final class RecommendedAlbumsDataSource extends MusicPagedDataSource {
    private final EntityActions callback;
    private final ListeningSource sourceType;
    private final int albumCount;

    public RecommendedAlbumsDataSource(EntityActions callback) {
        // The base class gets an item built from the empty album view. Java requires this super
        // call first, so it runs before the callback null check below.
        super(new RecommendedAlbumListItem.Data(AlbumListItemView.Companion.getEMPTY()));
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;

        sourceType = ListeningSource.my_music_album;
        // Counted only once, so getCount stays fixed for the life of this source even if the
        // recommended set changes afterwards.
        albumCount = App2.getDatabase().getAlbumRepository()
                .countForEntity(RecommendedAlbums.INSTANCE);
    }

    @Override
    public EntityActions getCallback() {
        return this.callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        List list;
        // The repository is queried with an empty filter string, so this source takes no filter
        // text.
        try (CursorBackedList albums = App2.getDatabase().getAlbumRepository().entityAlbums(
                RecommendedAlbums.INSTANCE, offset, limit, "")) {
            // toList runs inside the try block, so every row is read before the cursor-backed list
            // is closed.
            list = albums.map(RecommendedAlbumsDataSource$prepareDataSync$1$1.INSTANCE)
                    .toList();
        }
        return list;
    }

    @Override
    public int getCount() {
        return this.albumCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }
}
