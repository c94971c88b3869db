/*
 * Supplies an album's tracks to a paged music list, optionally limited to downloaded tracks and to
 * rows matching a filter text. The constructor computes the total count once, so getCount returns
 * that number without querying again. Each loadItems call reads one window of rows, given by
 * offset and limit, from the app database and wraps every row as a track item with no decoration
 * and no click target.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class AlbumTracksDataSource extends MusicPagedDataSource {
    private final EntityActions callback;
    private final AlbumId album;
    private final boolean downloadedOnly;
    private final String filterQuery;
    private final ListeningSource sourceType;
    private final int tracksCount;

    public AlbumTracksDataSource(EntityActions callback, AlbumId album, boolean downloadedOnly, String filter) {
        // The superclass call must come first in a Java constructor, so this empty item is built
        // before the argument null checks below run.
        super(new DecoratedTrackItem.DecoratedTrackData(AlbumTrack.Companion.getEMPTY(), false, ClickTarget.None));

        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(filter, "filter");

        this.callback = callback;
        this.album = album;
        this.downloadedOnly = downloadedOnly;
        this.filterQuery = filter;

        // Every track loaded here reports the album screen as where it was listened from.
        sourceType = ListeningSource.album;
        // Counted with the same downloaded flag and filter that loadItems passes. This keeps
        // getCount in line with the pages for as long as the stored tracks stay unchanged.
        tracksCount = album.tracksCount(downloadedOnly, filter);
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // Offset and limit are passed straight to the album query. For example, offset 40 with
        // limit 20 asks for the 20 matches that follow the first 40.
        CloseableList<? extends TracklistItem> items = album.listItems(App2.getDatabase(), filterQuery, downloadedOnly, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = items.map(item -> {
                Intrinsics.checkNotNullParameter(item, "item");
                return new DecoratedTrackItem.DecoratedTrackData(item, false, ClickTarget.None);
            }).toList();
        } catch (Throwable e) {
            // With the caught error as cause, an exception thrown while closing is added to that
            // error as suppressed, and the original error is then rethrown.
            CloseableKt.closeFinally(items, e);
            throw e;
        }
        CloseableKt.closeFinally(items, null);
        return list;
    }

    @Override
    public int getCount() {
        // Returns the number fixed at construction, not a fresh count.
        return tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
