/*
 * Supplies one genre block's tracks to a paged list. Tracks already stored are read from the
 * database in offset/limit windows and wrapped as track rows with no click target. Further pages
 * are requested through the genre block manager. The count is taken once, in the constructor,
 * under the given filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

/**
 * The tracks of a genre block, narrowed by the filter; asks the genre block manager for the next
 * page as the list nears its end.
 */
public final class GenreBlockTracksDataSource extends PagedEntityDataSource<GenreBlock> {
    private final DataSourceCallback callback;
    private final GenreBlock block;
    private final int tracksCount;

    public GenreBlockTracksDataSource(PagedRequest<GenreBlock> pagedRequest, DataSourceCallback callback, String filter) {
        super(pagedRequest, filter, new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), false, ClickTarget.None));
        this.callback = callback;
        this.block = pagedRequest.getEntityId();
        // Counted once, with every track state and the filter. getCount keeps returning this
        // figure even if the stored tracks change later.
        this.tracksCount = block.tracksCount(TrackState.ALL, filter);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public List<TappableItem> loadStoredItems(int offset, int limit) {
        List<TappableItem> items = new ArrayList<>();
        // The try-with-resources closes the CloseableList even if wrapping a track throws. An
        // IOException is rethrown unchecked because this method declares no checked exceptions.
        try (CloseableList<? extends TracklistItem> tracks = this.block.listItems(App2.getDatabase(), getFilter(), TrackState.ALL, offset, limit)) {
            for (TracklistItem track : tracks) {
                items.add(new DecoratedTrackItem.DecoratedTrackData(track, false, ClickTarget.None));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return items;
    }

    @Override
    public int getCount() {
        return this.tracksCount;
    }

    @Override
    public void requestNextPage(PagedRequest<GenreBlock> pagedRequest) {
        // Hands the request to the manager and returns at once, without any items.
        App2.getDataManager().getAppServices().getGenreBlockManager().requestNextPage(pagedRequest);
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.block.getType().getSourceScreen();
    }
}
