/*
 * Pages the tracks of a Tracklist into display items for a music list. Each page is read from the
 * app database with the same filter and available-only flag that were used to count the tracks.
 * The total is computed once in the constructor, so getCount does not follow later changes to the
 * tracklist. Every loaded row is wrapped with this source's click target.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

public final class TracklistDataSource extends MusicPagedDataSource {
    private final Tracklist tracklist;
    private final boolean availableOnly;
    private final DataSourceCallback callback;
    private final ListeningSource sourceScreen;
    private final ClickTarget tap;
    private final String filter;
    /**
     * Fixed at construction by tracklist.tracksCount(availableOnly, filter), and getCount returns
     * it unchanged.
     */
    private final int tracksCount;

    public TracklistDataSource(Tracklist tracklist, boolean availableOnly, DataSourceCallback callback, ListeningSource sourceScreen, ClickTarget tap, String filter) {
        // Passes two values of 10 to the paging superclass, plus an item built from
        // TracklistItem.Companion.getEMPTY() with ClickTarget.None, which does not carry the real
        // tap target.
        super(10, 10, new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), true, ClickTarget.None));
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        Intrinsics.checkNotNullParameter(tap, "tap");
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.tracklist = tracklist;
        this.availableOnly = availableOnly;
        this.callback = callback;
        this.sourceScreen = sourceScreen;
        this.tap = tap;
        this.filter = filter;
        // The count uses the same filter and availableOnly that loadItems passes to listItems, so
        // the total matches what the pages can return.
        this.tracksCount = tracklist.tracksCount(availableOnly, filter);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    public final ClickTarget getTap() {
        return this.tap;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // The offset and limit come from the paging superclass and go straight to the query.
        CloseableList closeableList = this.tracklist.listItems(App2.getDatabase(), this.filter, this.availableOnly, offset, limit);
        Throwable throwable1 = null;
        List response;
        try {
            final class TrackItemMapper extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<TracklistItem, DecoratedTrackItem.DecoratedTrackData> {
                TrackItemMapper() {
                    super(1);
                }

                @Override
                public final DecoratedTrackItem.DecoratedTrackData invoke(TracklistItem trackListItem) {
                    Intrinsics.checkNotNullParameter(trackListItem, "trackListItem");
                    // Every row gets true, as the constructor's default item does; only the tap
                    // target differs from that item.
                    return new DecoratedTrackItem.DecoratedTrackData(trackListItem, true, TracklistDataSource.this.getTap());
                }
            }
            // map and toList read every row while the list is still open; it is closed afterwards,
            // in finally.
            response = closeableList.map(new TrackItemMapper()).toList();
        } catch (Throwable closeableList1) {
            // The failure is stored so that closeFinally closes the list and attaches any close
            // error to it as suppressed; on success it receives null and simply closes.
            throwable1 = closeableList1;
            throw closeableList1;
        } finally {
            CloseableKt.closeFinally(closeableList, throwable1);
        }
        return response;
    }

    @Override
    public int getCount() {
        return this.tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    /**
     * Default-argument constructor: bit 0x20 marks the sixth parameter, filter, as omitted, so
     * mask 32 makes filter an empty string whatever paramString holds.
     */
    public TracklistDataSource(Tracklist paramTracklist, boolean paramBoolean, DataSourceCallback paramDataSourceCallback, ListeningSource paramListeningSource, ClickTarget paramClickTarget, String paramString, int paramInt, DefaultConstructorMarker paramConstructorMarker) {
        this(paramTracklist, paramBoolean, paramDataSourceCallback, paramListeningSource, paramClickTarget, (paramInt & 0x20) != 0 ? "" : paramString);
    }
}
