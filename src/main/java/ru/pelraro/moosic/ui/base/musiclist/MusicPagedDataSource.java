/*
 * Serves list items by absolute index from two fixed-size pages: a current page that get reads,
 * and a second page that is either prefetched on the I/O executor or filled synchronously. get
 * maps an index to a page and returns the item at its offset, or the empty placeholder when the
 * offset is past the end of the data. Near either edge of the current page it schedules a
 * background load of the neighbouring page. For any other page it swaps in the second page if that
 * page already holds it, or loads it synchronously, and then retries. Subclasses supply the data
 * through loadItems.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.ArtistItem;
import kotlin.collections.CollectionsKt;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import unnamed.ListeningSource;
import unnamed.PriorityExecutors;
import kotlin.jvm.internal.Reflection;
import unnamed.TappableItem;
import unnamed.TrackItemHolder;

public abstract class MusicPagedDataSource implements DataSource3 {
    public static final Companion companion = new Companion(null);
    private final int pageSize;
    /**
     * Distance in items from a page edge within which get schedules a prefetch of the neighbouring
     * page.
     */
    private final int edgeThreshold;
    private final TappableItem emptyItem;
    /**
     * Maps an item's Kotlin class to the listening source that findBinder returns for rows of that
     * class.
     */
    private final HashMap<KClass<?>, ListeningSource> binders;
    private List<? extends TappableItem> currentPage;
    private int currentPageIndex;
    private List<? extends TappableItem> loadedPage;
    private int loadedPageIndex;
    /**
     * Page index with a background load pending, or -1 when none is pending; it is set in
     * scheduleLoad on the caller's thread and cleared in loadPage on the executor thread.
     */
    private volatile int scheduledPageIndex;

    public MusicPagedDataSource(int pageSize, int edgeThreshold, TappableItem emptyItem)
    {
        super();
        Intrinsics.checkNotNullParameter(emptyItem, "EMPTY");
        this.pageSize = pageSize;
        this.edgeThreshold = edgeThreshold;
        this.emptyItem = emptyItem;

        // An index of -1 matches no real page, so the first get always falls through to a load.
        currentPage = CollectionsKt.emptyList();
        currentPageIndex = -1;
        loadedPage = CollectionsKt.emptyList();
        loadedPageIndex = -1;
        scheduledPageIndex = -1;
        binders = new HashMap<>();
    }
    public MusicPagedDataSource(TappableItem tappableItem) {
        // Defaults to 30 items per page, with prefetch starting 10 items from an edge.
        this(30, 10, tappableItem);
        Intrinsics.checkNotNullParameter(tappableItem, "empty");
    }

    /**
     * Exchanges the two slots, so a prefetched page becomes current and the old current page stays
     * in the second slot; crossing back over the same edge then needs only another swap.
     */
    private final synchronized void swapPages()
    {
        int index = loadedPageIndex;
        loadedPageIndex = currentPageIndex;
        currentPageIndex = index;
        List<? extends TappableItem> loadedPage = MusicPagedDataSource.this.loadedPage;
        MusicPagedDataSource.this.loadedPage = MusicPagedDataSource.this.currentPage;
        MusicPagedDataSource.this.currentPage = loadedPage;
    }

    private final synchronized void loadPage(int pageIndex)
    {
        // Fetches only when the second slot holds a different page; for example, page 2 with a
        // page size of 30 asks loadItems for offset 60 and count 30.
        if (loadedPageIndex != pageIndex) {
            int pageSize = MusicPagedDataSource.this.pageSize;
            List<TappableItem> loadedPage = loadItems(pageIndex * pageSize, pageSize);
            loadedPageIndex = pageIndex;
            MusicPagedDataSource.this.loadedPage = loadedPage;
        }

        // Clears the pending marker even when nothing was fetched, so the same page can be
        // scheduled again later.
        scheduledPageIndex = -1;
    }

    private static final void runLoadPage(MusicPagedDataSource dataSource, int i)
    {
        Intrinsics.checkNotNullParameter(dataSource, "this$0");
        dataSource.loadPage(i);
    }

    private final void scheduleLoad(int pageIndex)
    {
        // get runs for every bound row, so without this check each row near an edge would queue
        // another task for the same page.
        if (MusicPagedDataSource.this.scheduledPageIndex == pageIndex) {
            return;
        }

        scheduledPageIndex = pageIndex;

        final MusicPagedDataSource source = MusicPagedDataSource.this;

        PriorityExecutors.ioExecutor.execute(() -> {
            runLoadPage(source, pageIndex);
        });
    }

    @Override
    public void onTrackChanged(TrackId trackId)
    {
        Intrinsics.checkNotNullParameter(trackId, "trackId");

        // Covers both pages so that items in the prefetched page are reloaded too; union also
        // merges any item present in both.
        for (TappableItem next : CollectionsKt.union(currentPage, loadedPage)) {
            if (next instanceof TrackItemHolder && Intrinsics.areEqual(((TrackItemHolder) next).getTrack(), trackId)) {
                ((TrackItemHolder) next).reload();
            }
        }
    }

    @Override
    public void onArtistChanged(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");

        for (TappableItem next : CollectionsKt.union(currentPage, loadedPage)) {
            if (next instanceof ArtistItem && Intrinsics.areEqual(((ArtistItem)next).getData(), artistId)) {
                ((ArtistItem)next).refresh();
            }
        }

    }

    public HashMap<KClass<?>, ListeningSource> getBinders() {
        return binders;
    }

    /**
     * Returns up to count items starting at offset; a shorter list makes get return the empty
     * placeholder for positions past its end.
     */
    protected abstract List<TappableItem> loadItems(int offset, int count);

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public TappableItem get(int index) {
        // With page size 30 and threshold 10, index 65 is page 2 at offset 5, so page 1 is
        // prefetched; index 81 is offset 21, which is above 20, so page 3 is prefetched; offsets
        // 10 to 20 schedule nothing.
        int pageIndex = index / pageSize;
        if (pageIndex == currentPageIndex) {
            int pageItemIndex = index % pageSize;
            // Near a page edge, prefetch the neighbouring page in the background.
            if (pageIndex > 0 && pageItemIndex < edgeThreshold && loadedPageIndex != (pageIndex - 1)) {
                scheduleLoad(pageIndex - 1);
            } else if (pageItemIndex > (pageSize - edgeThreshold) && loadedPageIndex != (pageIndex + 1)) {
                scheduleLoad(pageIndex + 1);
            }

            TappableItem empty;
            try {
                empty = MusicPagedDataSource.this.currentPage.get(pageItemIndex);
            } catch (IndexOutOfBoundsException e) {
                // An index past the end of the loaded data yields the placeholder instead of
                // throwing.
                empty = emptyItem;
            }
            return empty;
        }

        // Either branch leaves the wanted page in the second slot or in the current slot, so the
        // recursive call ends after at most one more swap.
        if (pageIndex == loadedPageIndex) {
            swapPages();
        } else {
            loadPage(pageIndex);
        }

        return get(index);
    }

    public final ListeningSource findBinder(int i)
    {
        // With no binders registered, the inherited source screen is used for every row.
        if (getBinders().isEmpty()) {
            return getSourceScreen();
        }

        // Only the offset within a page is used, and it is read from whichever page is current.
        int pageIndex = i % pageSize;

        try {
            TappableItem tappableItem = MusicPagedDataSource.this.currentPage.get(pageIndex);
            for (Map.Entry<KClass<?>, ListeningSource> tap : getBinders().entrySet()) {
                // Matches the exact runtime class only, so a subclass of a registered class falls
                // back to the source screen.
                if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(tappableItem.getClass()), tap.getKey()))
                    return tap.getValue();
            }
        } catch (IndexOutOfBoundsException e) {
            return getSourceScreen();
        }

        return getSourceScreen();
    }
}
