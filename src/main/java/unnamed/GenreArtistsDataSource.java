/*
 * Pages the artists linked to one genre block, filtered by a search query, out of the local
 * database. The total is counted once in the constructor, loadStoredItems reads a window of rows
 * through a cursor-backed list and numbers them with GenreArtistMapper, and requestNextPage hands
 * the request to the genre block manager. The placeholder item given to the base class wraps the
 * empty artist at position 0.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.ui.base.musiclist.OrderedArtistItem;

public final class GenreArtistsDataSource extends PagedEntityDataSource<GenreBlock> {
    private final DataSourceCallback callback;
    private final String searchQuery;
    private final GenreBlock genreBlock;
    private final ListeningSource sourceScreen;
    private final int total;

    public GenreArtistsDataSource(PagedRequest<GenreBlock> pagedRequest, DataSourceCallback dataSourceCallback, String str) {
        super(pagedRequest, str, new OrderedArtistItem.Data(ArtistView.Companion.getEMPTY(), 0, ClickTarget.None));
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
        Intrinsics.checkNotNullParameter(str, "searchQuery");
        this.callback = dataSourceCallback;
        this.searchQuery = str;
        this.genreBlock = pagedRequest.getEntityId();
        // The source screen comes from the genre block's type, so every item of this source
        // reports the same screen.
        this.sourceScreen = pagedRequest.getEntityId().getType().getSourceScreen();
        // Counted once here, so getCount keeps returning this value for the life of the source.
        this.total = App2.getDatabase().getArtistDao().countLinked(this.genreBlock, str);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int i, int i2) {
        // The same i given to the query becomes the mapper's offset, so a window starting at i
        // numbers its items from i.
        CursorBackedList<ArtistView> listArtists = App2.getDatabase().getArtistDao().queryLinked(this.genreBlock, this.searchQuery, i, i2);
        List<TappableItem> list;
        try {
            list = listArtists.mapIndexed(new GenreArtistMapper(i)).toList();
        } catch (Throwable th) {
            CloseableKt.closeFinally(listArtists, th);
            throw th;
        }
        // The success path closes the cursor too, after the list has been copied out.
        CloseableKt.closeFinally(listArtists, (Throwable) null);
        return list;
    }

    @Override
    public int getCount() {
        return this.total;
    }

    @Override
    public void requestNextPage(PagedRequest<GenreBlock> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        App2.getDataManager().getAppServices().getGenreBlockManager().requestNextPage(pagedRequest);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }
}
