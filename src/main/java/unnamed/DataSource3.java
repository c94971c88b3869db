package unnamed;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

/**
 * The rows of a music list, read by MusicListAdapter by index. The callback is the list's host,
 * handed to the row holders; the source screen is the listening source the rows report. Track and
 * artist updates reach the rows that show them.
 */
public interface DataSource3 extends IndexedCollection<TappableItem> {
    TappableItem get(int index);

    int getCount();

    DataSourceCallback getCallback();

    ListeningSource getSourceScreen();

    default void onTrackChanged(TrackId trackId) {
    }

    default void onArtistChanged(ArtistId artistId) {
    }

    @Override
    default int size() {
        return getCount();
    }
}
