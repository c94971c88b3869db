/*
 * Groups DataSource3 children under one composite source and forwards each track and artist change
 * to every child in iteration order. The group reports its child count as its count, the callback
 * given at construction and a fixed None source screen. The factory, adapter and paging state go
 * to the superclass together with an empty item.
 */
package unnamed;

import java.util.Iterator;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;

public class TrackArtistListenerGroup extends CompositeDataSource<TappableItem, DataSource3> implements DataSource3 {
    private final DataSourceCallback callback;
    private final ListeningSource sourceType;

    public TrackArtistListenerGroup(TrackArtistListenerGroup.Factory factory, MusicListAdapter adapter, DataSourceCallback callback, CompositeDataSource.PagingState pagingState) {
        super(factory, new EmptyItem.EmptyData(0), adapter, pagingState);
        this.callback = callback;
        // The source screen is set once and never changes afterwards.
        this.sourceType = ListeningSource.None;
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public int getCount() {
        // Count is the number of children, not the number of rows the children hold.
        return size();
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        // Children are notified one by one, so an exception from one child stops the notification
        // of later children.
        Iterator<DataSource3> iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next().onTrackChanged(trackId);
        }
    }

    @Override
    public void onArtistChanged(ArtistId artistId) {
        Iterator<DataSource3> iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next().onArtistChanged(artistId);
        }
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceType;
    }

    public interface Factory extends CompositeDataSource.DataSourceFactory<TappableItem, DataSource3> {
    }
}
