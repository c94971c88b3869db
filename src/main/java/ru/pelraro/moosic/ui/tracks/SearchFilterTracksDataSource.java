/*
 * Supplies the tracks of any entity-based tracklist that match a filter text, for search within
 * the user's own music. Downloaded status is never used to narrow the results: both the
 * constructor's count and every loadItems query pass false for it. Each loadItems call reads one
 * offset/limit window from the app database and wraps each row as a track item with no decoration
 * and no click target. The callback it exposes is a DataSourceCallback rather than the
 * entity-actions callback the other track sources return.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import unnamed.TappableItem;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;

public final class SearchFilterTracksDataSource extends MusicPagedDataSource {
    private final EntityBasedTracklistId entityId;
    private final String filterQuery;
    private final DataSourceCallback callback;
    private final ListeningSource sourceType;
    private int tracksCount;

    public SearchFilterTracksDataSource(EntityBasedTracklistId entityId, String filterQuery, DataSourceCallback callback) {
        // The superclass call must be the first statement, so this empty item is created before
        // the arguments are checked for null.
        super(new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), false, ClickTarget.None));
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.entityId = entityId;
        this.filterQuery = filterQuery;
        this.callback = callback;

        // Every track listed here is reported as played from the my-music search.
        this.sourceType = ListeningSource.my_music_search;
        // Counted with the same filter and downloaded flag that loadItems uses, so the total
        // matches the rows paging can reach.
        this.tracksCount = this.entityId.tracksCount(false, filterQuery);
    }

    @Override
    public DataSourceCallback getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // For example, offset 100 with limit 50 returns matches 101 to 150 if there are that many,
        // and fewer at the end.
        CloseableList<? extends TracklistItem> items = entityId.listItems(App2.getDatabase(), filterQuery, false, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = items.map(trackView -> {
                Intrinsics.checkNotNullParameter(trackView, "trackView");
                return new DecoratedTrackItem.DecoratedTrackData(trackView, false, ClickTarget.None);
            }).toList();
        } catch (Throwable e) {
            // If closing fails too, that failure is added as suppressed to the mapping error,
            // which is then rethrown.
            CloseableKt.closeFinally(items, e);
            throw e;
        }
        CloseableKt.closeFinally(items, null);
        return list;
    }

    @Override
    public int getCount() {
        // Holds the value computed in the constructor.
        return tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
