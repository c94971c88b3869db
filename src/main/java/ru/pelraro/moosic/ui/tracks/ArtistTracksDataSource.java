/*
 * Supplies an artist's tracks to a paged music list, optionally limited to downloaded tracks and
 * to a filter text. The total is counted once in the constructor and returned by getCount from
 * then on. loadItems fetches one offset/limit window of the artist's rows from the app database
 * and wraps each row as an ordered track item. Both the count and the pages use the same
 * downloaded flag and filter, so the two agree while the stored data stays unchanged.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class ArtistTracksDataSource extends MusicPagedDataSource {
    private final ArtistId artist;
    private final EntityActions callback;
    private final boolean downloadedOnly;
    private final String filterQuery;
    private final ListeningSource sourceType;
    private final int tracksCount;

    public ArtistTracksDataSource(ArtistId artist, EntityActions callback, boolean downloadedOnly, String filterQuery) {
        // Built before the null checks because the superclass call has to be the constructor's
        // first statement.
        super(new OrderedTrackItem.OrderedTrackData(TracklistItem.Companion.getEMPTY(), 0, null, 4, null));
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");

        this.artist = artist;
        this.callback = callback;
        this.downloadedOnly = downloadedOnly;
        this.filterQuery = filterQuery;

        // Plays started from this list are tagged as coming from the artist's popular-tracks
        // screen.
        sourceType = ListeningSource.artist_top_popular;
        tracksCount = artist.tracksCount(downloadedOnly, filterQuery);
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // The window is taken as given. For example, offset 0 with limit 50 returns at most the
        // first 50 matching rows, and fewer near the end.
        CloseableList<? extends TracklistItem> items = artist.listItems(App2.getDatabase(), filterQuery, downloadedOnly, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = items.map(trackListItem -> {
                Intrinsics.checkNotNullParameter(trackListItem, "trackListItem");
                return new OrderedTrackItem.OrderedTrackData(trackListItem, 0, null, 6, null);
            }).toList();
        } catch (Throwable e) {
            // If closing also fails, that failure is attached as suppressed to the mapping error,
            // which is then rethrown.
            CloseableKt.closeFinally(items, e);
            throw e;
        }
        CloseableKt.closeFinally(items, null);
        return list;
    }

    @Override
    public int getCount() {
        // Fixed at construction, so tracks added or removed later do not change it.
        return tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
