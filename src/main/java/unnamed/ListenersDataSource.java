package unnamed;

import java.util.List;

import kotlin.io.CloseableKt;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.base.musiclist.ListenerItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

/**
 * The listeners of one artist, album, playlist or home page that are stored so far, narrowed by a
 * name filter. While the server has more, the entity's loader is asked for the next page when there
 * are none stored yet and when the last row is shown; its listeners then rebuild the list.
 */
public final class ListenersDataSource extends MusicPagedDataSource {
    /** Listeners the loader is asked for at a time. */
    private static final int PAGE_SIZE = 30;

    private final PagedRequest<EntityId> params;
    private final String filter;
    private final EntityLoader<EntityId> loader;
    private final DataSourceCallback callback;
    private final int count;
    private boolean requested;

    public ListenersDataSource(PagedRequest<EntityId> params, String filter, EntityLoader<EntityId> loader, DataSourceCallback callback) {
        super(new ListenerItem.ListenerData(new PersonView(), 0, ClickTarget.fans_full_list));
        this.params = params;
        this.filter = filter;
        this.loader = loader;
        this.callback = callback;
        this.count = App2.getDatabase().getPersonDataSource().countListeners(params.getEntityId(), filter);
        if (count == 0) {
            requestMore();
        }
    }

    private void requestMore() {
        if (!requested && !params.isExhausted()) {
            requested = true;
            loader.loadAsync(params, PAGE_SIZE);
        }
    }

    @Override
    public TappableItem get(int index) {
        if (index == count - 1) {
            requestMore();
        }
        return super.get(index);
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int count) {
        CursorBackedList<PersonView> listeners = App2.getDatabase().getPersonDataSource().searchListeners(params.getEntityId(), filter, count, offset);
        Throwable failure = null;
        try {
            return listeners.<TappableItem>mapIndexed((person, index) -> new ListenerItem.ListenerData(person, offset + index, ClickTarget.fans_full_list)).toList();
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(listeners, failure);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public DataSourceCallback getCallback() {
        return callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        EntityId entityId = params.getEntityId();
        if (entityId instanceof ArtistId) {
            return ListeningSource.artist_fans;
        } else if (entityId instanceof AlbumId) {
            return ListeningSource.album_fans;
        } else if (entityId instanceof PlaylistId) {
            return ListeningSource.playlist_fans;
        }
        return ListeningSource.None;
    }
}
