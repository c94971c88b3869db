package unnamed;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

/**
 * The rows of a music list: what a MusicListAdapter shows (each row's factory gives its view type),
 * the host its view holders call back, the listening source that plays started from the rows count
 * under, and the track and artist updates the rows follow. CompositeDataSource pages through several
 * of them as one list.
 */
public interface DataSource3 extends IndexedCollection<TappableItem> {
    int getCount();

    DataSourceCallback getCallback();

    ListeningSource getSourceScreen();

    /**
     * A track's state changed (liked, downloaded, playing); the rows that show it reload.
     */
    default void onTrackChanged(TrackId trackId) {
    }

    default void onArtistChanged(ArtistId artistId) {
    }

    @Override
    default int size2() {
        return getCount();
    }
}
