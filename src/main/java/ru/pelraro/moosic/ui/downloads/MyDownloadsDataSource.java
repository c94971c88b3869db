/*
 * Pages the tracks of the downloads playlist into items for a paged music list. The constructor
 * looks up the downloads playlist and counts the matching tracks once. Each loadItems call then
 * queries one window of rows with the same filter and offline flag, maps every row through the
 * shared track mapper, and closes the row list.
 */
package ru.pelraro.moosic.ui.downloads;

import java.util.List;
import unnamed.ClickTarget;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class MyDownloadsDataSource extends MusicPagedDataSource {

    private final EntityActions callback;
    private final boolean offlineOnly;
    private final String filter;

    private final ListeningSource screenType;
    private final MyDownloadsPlaylistTracks tracks;
    private final int count;

    public MyDownloadsDataSource(EntityActions callback, boolean offlineOnly, String filter) {
        // The placeholder given to the base class is the empty track, wrapped with the same flag
        // and click target that real rows get.
        super(new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), true, ClickTarget.None));
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.callback = callback;
        this.offlineOnly = offlineOnly;
        this.filter = filter;

        ListeningSource screenType = ListeningSource.my_music_downloads;
        this.screenType = screenType;
        this.tracks = App2.getDatabase().getPlaylistDao().getMyDownloads();
        // The count is taken once here and getCount returns this snapshot, while each page is read
        // from the database again.
        this.count = tracks.tracksCount(offlineOnly, filter);
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int requestFrom, int requestSize) {
        // requestFrom and requestSize are passed straight through to choose which window of rows
        // is read.
        CloseableList client = tracks.listItems(App2.getDatabase(), this.filter, this.offlineOnly, requestFrom, requestSize);
        List asIterable;
        // the list is closed afterwards, passing on any failure that occurred while reading it
        try {
            asIterable = client.map(MyDownloadsDataSource$prepareDataSync$1$1.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the list. If closing also fails, that error is attached to e
                // as suppressed, and e then propagates.
                CloseableKt.closeFinally(client, e);
            }
        }
        // On success there is no cause, so a failure while closing surfaces on its own.
        CloseableKt.closeFinally(client, null);
        return asIterable;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.screenType;
    }
}
