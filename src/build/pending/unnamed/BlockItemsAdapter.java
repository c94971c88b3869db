package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

/**
 * A fixed block of rows as one list data source: a section that a composite source pages in with
 * the others (the radio tab's sections, a playlist's, album's or person's blocks). Plays started
 * from its rows count under its listening source; rows showing a changed track or artist reload.
 */
public class BlockItemsAdapter implements DataSource3 {
    private final List<? extends TappableItem> items;
    private final DataSourceCallback callback;
    private final ListeningSource sourceScreen;

    public BlockItemsAdapter(List<? extends TappableItem> items, DataSourceCallback callback, ListeningSource sourceScreen) {
        this.items = items;
        this.callback = callback;
        this.sourceScreen = sourceScreen;
    }

    public BlockItemsAdapter(List<? extends TappableItem> items, DataSourceCallback callback) {
        this(items, callback, ListeningSource.None);
    }

    /**
     * Bit 4 of mask leaves the listening source at None.
     */
    public BlockItemsAdapter(List<? extends TappableItem> items, DataSourceCallback callback, ListeningSource sourceScreen, int mask, DefaultConstructorMarker marker) {
        this(items, callback, (mask & 4) != 0 ? ListeningSource.None : sourceScreen);
    }

    @Override
    public TappableItem get(int index) {
        return this.items.get(index);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        for (TappableItem item : this.items) {
            if (item instanceof TrackItemHolder && Intrinsics.areEqual(((TrackItemHolder) item).getTrack(), trackId)) {
                ((TrackItemHolder) item).reload();
            }
        }
    }

    @Override
    public void onArtistChanged(ArtistId artistId) {
        for (TappableItem item : this.items) {
            if (item instanceof ArtistItem && Intrinsics.areEqual(((ArtistItem) item).getData(), artistId)) {
                ((ArtistItem) item).refresh();
            }
        }
    }
}
