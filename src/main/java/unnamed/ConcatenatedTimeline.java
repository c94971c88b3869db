/*
 * Joins several child timelines into one by giving each child a contiguous range of window and
 * period indices. The constructor walks the collection once, reading each child's timeline and uid
 * from its ValueProvider and recording the running totals before that child as its offsets. The
 * base class then uses these offsets, the uid-to-index map and the two index searches to translate
 * between global and per-child indices. All arrays are filled at construction and never change
 * afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

final class ConcatenatedTimeline extends ConcatenatedTimeline2 {

    /**
     * Entry i holds the number of periods in children 0..i-1, so the values never decrease; for
     * example, period counts 1, 4, 2 give [0, 1, 5].
     */
    private final int[] firstPeriodIndices;
    /**
     * Built the same way from window counts; for example, window counts 2, 3, 1 give [0, 2, 5] and
     * a total windowCount of 6.
     */
    private final int[] firstWindowIndices;
    private final Timeline[] timelines;
    private final Object[] uids;
    private final HashMap<Object, Integer> uidToIndex;

    private final int periodCount;
    private final int windowCount;

    public ConcatenatedTimeline(
            Collection<? extends ValueProvider> collection,
            ShuffleOrder shuffleOrder) {
        super(
                /* isAtomic= */ false, shuffleOrder);

        int childCount = collection.size();
        firstPeriodIndices = new int[childCount];
        firstWindowIndices = new int[childCount];
        timelines = new Timeline[childCount];
        uids = new Object[childCount];
        uidToIndex = new HashMap<>();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;

        // The offsets are stored before the totals grow, so each child's offset excludes its own
        // windows and periods.
        for (ValueProvider mediaSourceInfo : collection) {
            timelines[index] = mediaSourceInfo.getSession();
            firstPeriodIndices[index] = periodCount;
            firstWindowIndices[index] = windowCount;
            periodCount += timelines[index].getPeriodCount();
            windowCount += timelines[index].getWindowCount();
            uids[index] = mediaSourceInfo.getValue();
            // If two children share a uid, the later put overwrites the earlier one, so lookups by
            // that uid return the last child's index.
            uidToIndex.put(uids[index], index++);
        }

        this.periodCount = periodCount;
        this.windowCount = windowCount;

    }

    @Override
    protected int getPeriodOffset(int childIndex) {
        return firstPeriodIndices[childIndex];
    }

    @Override
    protected int getWindowOffset(int childIndex) {
        return firstWindowIndices[childIndex];
    }

    @Override
    protected Timeline getTimeline(int childIndex) {
        return timelines[childIndex];
    }

    List<Timeline> getTimelines() {
        return Arrays.asList(timelines);
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    protected int getChildIndex(Object childUid) {
        Integer index = uidToIndex.get(childUid);
        // An unknown uid yields -1 instead of an exception.
        return index == null ? -1 : index;
    }

    @Override
    protected int getChildIndexForWindow(int windowIndex) {
        // Searches the ascending offset array for windowIndex + 1 to locate the child whose window
        // range contains windowIndex.
        return MathUtils.binarySearch(firstWindowIndices, windowIndex + 1, false, false);
    }

    @Override
    protected Object getUid(int index) {
        return uids[index];
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    protected int getChildIndexForPeriod(int periodIndex) {
        // Works the same way as the window lookup, using the period offsets.
        return MathUtils.binarySearch(firstPeriodIndices, periodIndex + 1, false, false);
    }
}
