/*
 * Prefetches entries near the visible range of a scrolling list, creating one SectionEntry per
 * index ahead of the scroll direction and cancelling pending ones outside a window. onRangeChanged
 * records item count and visible bounds, onPositive and onNegative prefetch forward or backward,
 * and onIndexSelected stores the scroll state and, back at 0, reruns the last direction.
 */
package unnamed;

import java.util.HashMap;

public class PagePrefetcher extends ThresholdSwipeListener {
    private boolean backward;
    protected int firstVisible;
    private final EntryProvider factory;
    protected int itemCount;
    protected int lastVisible;
    /**
     * Index to pending entry; any entry replaced by put or removed as out of range is cancelled.
     */
    private final HashMap pending;
    private final int prefetchCount;
    private int scrollState;

    public PagePrefetcher(int i, EntryProvider entryProvider) {
        this.pending = new HashMap<>();
        this.itemCount = -1;
        this.firstVisible = -1;
        this.lastVisible = -1;
        this.scrollState = 0;
        this.backward = false;
        this.prefetchCount = i;
        this.factory = entryProvider;
    }

    // cancels pending tasks below i and from i2 up to the item count
    private void cancelOutOfRange(int i, int i2) {
        for (int i3 = 0; i3 < i; i3++) {
            SectionEntry sectionEntry = (SectionEntry) this.pending.remove(Integer.valueOf(i3));
            if (sectionEntry != null) {
                sectionEntry.cancel();
            }
        }
        for (; i2 < this.itemCount; i2++) {
            SectionEntry sectionEntry = (SectionEntry) this.pending.remove(Integer.valueOf(i2));
            if (sectionEntry != null) {
                sectionEntry.cancel();
            }
        }
    }

    @Override
    public void onNegative() {
        this.backward = true;
        // Nothing is fetched for an empty list or while scroll state is 2; the direction is still
        // recorded for when the state returns to 0.
        if (this.itemCount == 0 || this.scrollState == 2) {
            return;
        }
        int i = 0;
        // Requests firstVisible down to firstVisible - prefetchCount + 1, stopping at 0; with
        // first 10, last 14 and count 3 it requests 10, 9, 8, then cancels below 8 and from 15 up.
        while (i < this.prefetchCount) {
            int i2 = this.firstVisible - i;
            if (i2 < 0) {
                break;
            }
            SectionEntry sectionEntry = (SectionEntry) this.pending.put(i2, createTask(i2));
            if (sectionEntry != null) {
                sectionEntry.cancel();
            }
            i++;
        }
        int i3 = this.lastVisible;
        cancelOutOfRange(Math.max(0, this.firstVisible - this.prefetchCount + 1), i3 + 1);
    }

    @Override
    public void onPositive() {
        this.backward = false;
        if (this.itemCount == 0 || this.scrollState == 2) {
            return;
        }
        // Requests lastVisible up to lastVisible + prefetchCount - 1, below itemCount; with first
        // 10, last 14, count 3 and 100 items it requests 14 to 16, then cancels 0 to 9 and 17 to
        // 99.
        for (int i = 0; i < this.prefetchCount; i++) {
            int i2 = this.lastVisible + i;
            if (i2 >= this.itemCount) {
                break;
            }
            SectionEntry sectionEntry = (SectionEntry) this.pending.put(i2, createTask(i2));
            if (sectionEntry != null) {
                sectionEntry.cancel();
            }
        }
        cancelOutOfRange(this.firstVisible, Math.min(this.lastVisible + this.prefetchCount, this.itemCount));
    }

    protected SectionEntry createTask(int i) {
        EntryProvider entryProvider = this.factory;
        if (entryProvider != null) {
            try {
                // A missing provider or any exception it throws yields SectionEntry.NO_OP in place
                // of a task.
                return entryProvider.findEntry(i);
            } catch (Exception e) {
            }
        }
        return SectionEntry.NO_OP;
    }

    @Override
    public void onIndexSelected(int i) {
        this.scrollState = i;
        if (i == 0) {
            if (this.backward) {
                onNegative();
            } else {
                onPositive();
            }
        }
    }

    @Override
    public void onRangeChanged(int i, int i2, int i3, int i4, int i5) {
        // First is raised to at least 0 and last kept within 0 to count-1, a negative last
        // becoming 0; with 5 items and a reported last of 9, last becomes 4. Unchanged values skip
        // the parent call.
        int first = i2 < 0 ? 0 : i2;
        int last = 0;
        if (i3 >= 0) {
            last = i3 < i ? i3 : i - 1;
        }
        if (this.itemCount == i && this.firstVisible == first && this.lastVisible == last) {
            return;
        }
        this.itemCount = i;
        this.firstVisible = first;
        this.lastVisible = last;
        super.onRangeChanged(i, i2, i3, i4, i5);
    }
}
