/*
 * Presents several child timelines as one, with subclasses supplying the per-child window and
 * period offsets, uids and index lookups. Each query maps a global index to its child, asks that
 * child with the local index, and shifts the answer back by the child's offset. Period uids are
 * wrapped as a Pair of the child uid and the child's own period uid, and unwrapped the same way.
 * Navigation across children walks the ShuffleOrder or the plain index order and skips empty
 * children. When the shuffled flag is set, shuffle mode is forced off and repeat mode 1 is handled
 * as repeat mode 2.
 */
package unnamed;

import android.util.Pair;

public abstract class ConcatenatedTimeline2 extends Timeline {
    /**
     * Fixed at construction and checked at the start of each navigation method, before any index
     * is computed.
     */
    private final boolean shuffled;
    private final ShuffleOrder shuffleOrder;
    /**
     * Number of children taken from the shuffle order's length; the last plain-order child index
     * is this value minus one.
     */
    private final int childCount;

    /**
     * Subclass hook: position of the child's first period in the combined period numbering.
     */
    protected abstract int getPeriodOffset(int childIndex);

    /**
     * Subclass hook: position of the child's first window in the combined window numbering.
     */
    protected abstract int getWindowOffset(int childIndex);

    protected abstract Timeline getTimeline(int childIndex);

    protected abstract int getChildIndex(Object childUid);

    /**
     * Subclass hook: the child that owns the given global window index.
     */
    protected abstract int getChildIndexForWindow(int index);

    protected abstract Object getUid(int childIndex);

    /**
     * Subclass hook: the child that owns the given global period index.
     */
    protected abstract int getChildIndexForPeriod(int index);

    public ConcatenatedTimeline2(boolean shuffled, ShuffleOrder shuffleOrder) {
        this.shuffled = shuffled;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    /**
     * Child uids are wrapped in an android.util.Pair so that getFirst and getSecond can take them
     * apart again.
     */
    public static Object createPair(Object first, Object second) {
        return Pair.create(first, second);
    }

    @Override // unnamed.Timeline
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        int index;
        // No children means no windows; -1 is the not-found value throughout.
        if (this.childCount == 0) {
            return -1;
        }
        if (this.shuffled) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            index = this.shuffleOrder.getFirstIndex();
        } else {
            index = 0;
        }
        // Empty children own no windows, so they are skipped; if every remaining child is empty,
        // the result is -1.
        while (getTimeline(index).isEmpty()) {
            index = nextIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        // The child's first window is shifted by the child's window offset; for example offset 3
        // and local index 0 give global window 3.
        return getWindowOffset(index) + getTimeline(index).getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        int index;
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        if (this.shuffled) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            index = this.shuffleOrder.getLastIndex();
        } else {
            // Without shuffle, the search starts from the last child and moves backwards.
            index = i - 1;
        }
        while (getTimeline(index).isEmpty()) {
            index = previousIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        return getWindowOffset(index) + getTimeline(index).getLastWindowIndex(shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (this.shuffled) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexForWindow(windowIndex);
        int windowOffset = getWindowOffset(childIndex);
        // Repeat mode 2 is passed to the child as 0, so the child returns -1 at its own end
        // instead of wrapping and this method moves on. For example, with children of 3 and 2
        // windows at offsets 0 and 3, window 2 ends child 0 and continues at 3 + 0 = 3.
        int newIndexInChild = getTimeline(childIndex).getNextWindowIndex(windowIndex - windowOffset, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (newIndexInChild != -1) {
            return windowOffset + newIndexInChild;
        }
        int nextChildIndex = nextIndex(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && getTimeline(nextChildIndex).isEmpty()) {
            nextChildIndex = nextIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return getWindowOffset(nextChildIndex) + getTimeline(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
        }
        // Only after the last non-empty child is exhausted does repeat mode 2 wrap to the very
        // first window.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override // unnamed.Timeline
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (this.shuffled) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexForWindow(windowIndex);
        int windowOffset = getWindowOffset(childIndex);
        // Mirrors the forward case: the child does not wrap, and a miss moves to the last window
        // of the nearest earlier non-empty child.
        int newIndexInChild = getTimeline(childIndex).getPreviousWindowIndex(windowIndex - windowOffset, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (newIndexInChild != -1) {
            return windowOffset + newIndexInChild;
        }
        int previousChildIndex = previousIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && getTimeline(previousChildIndex).isEmpty()) {
            previousChildIndex = previousIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return getWindowOffset(previousChildIndex) + getTimeline(previousChildIndex).getLastWindowIndex(shuffleModeEnabled);
        }
        // Wraps from the first window back to the overall last window.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override // unnamed.Timeline
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        int childIndex = getChildIndexForPeriod(periodIndex);
        int windowOffset = getWindowOffset(childIndex);
        int periodOffset = getPeriodOffset(childIndex);
        // The child fills the caller's Period object in place, using its own local numbering.
        getTimeline(childIndex).getPeriod(periodIndex - periodOffset, period, setIds);
        // The child's windowIndex is local, so adding the window offset turns it into a combined
        // index.
        period.windowIndex += windowOffset;
        if (setIds) {
            // The child's period uid is paired with this child's uid, so that getPeriodByUid and
            // getIndexOfPeriod can route it back.
            period.uid = createPair(getUid(childIndex), Preconditions.checkNotNull(period.uid));
        }
        return period;
    }

    @Override // unnamed.Timeline
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexForPeriod(periodIndex);
        int periodOffset = getPeriodOffset(childIndex);
        Object periodUid = getTimeline(childIndex).getUidOfPeriod(periodIndex - periodOffset);
        return createPair(getUid(childIndex), periodUid);
    }

    @Override // unnamed.Timeline
    public final Timeline.Period getPeriodByUid(Object periodUid, Timeline.Period period) {
        // Expects a Pair as produced by getUidOfPeriod or getPeriod; the first half picks the
        // child and the second half is passed to that child.
        Object childUid = getFirst(periodUid);
        Object childPeriodUid = getSecond(periodUid);
        int childIndex = getChildIndex(childUid);
        int windowOffset = getWindowOffset(childIndex);
        getTimeline(childIndex).getPeriodByUid(childPeriodUid, period);
        period.windowIndex += windowOffset;
        // The combined Pair uid is restored, because the child wrote its own uid into the period.
        period.uid = periodUid;
        return period;
    }

    @Override // unnamed.Timeline
    public final Timeline.Window2 getWindow(int windowIndex, Timeline.Window2 window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexForWindow(windowIndex);
        int windowOffset = getWindowOffset(childIndex);
        int periodOffset = getPeriodOffset(childIndex);
        getTimeline(childIndex).getWindow(windowIndex - windowOffset, window, defaultPositionProjectionUs);
        Object uid = getUid(childIndex);
        // A child window with the placeholder uid gets just this child's uid; any other uid is
        // paired with it.
        window.uid = !Timeline.Window2.PLACEHOLDER_UID.equals(window.uid) ? createPair(uid, window.uid) : uid;
        // The child's period indices are local, so the child's period offset is added to both
        // ends.
        window.firstPeriodIndex += periodOffset;
        window.lastPeriodIndex += periodOffset;
        return window;
    }

    @Override // unnamed.Timeline
    public final int getIndexOfPeriod(Object uid) {
        int periodIndex;
        // Anything that is not a Pair is reported as -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Object childUid = getFirst(uid);
        Object periodUid = getSecond(uid);
        int childIndex = getChildIndex(childUid);
        // An unknown child uid and a period the child does not know both yield -1.
        if (childIndex == -1 || (periodIndex = getTimeline(childIndex).getIndexOfPeriod(periodUid)) == -1) {
            return -1;
        }
        // For example, a child period offset of 4 and a local period of 1 give combined period 5.
        return getPeriodOffset(childIndex) + periodIndex;
    }

    public static Object getFirst(Object periodUid) {
        return ((Pair) periodUid).first;
    }

    public static Object getSecond(Object periodUid) {
        return ((Pair) periodUid).second;
    }

    /**
     * Steps through the shuffle order when it is enabled, otherwise to the next index, returning
     * -1 after the last child.
     */
    private int nextIndex(int currentChildIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(currentChildIndex);
        }
        if (currentChildIndex < this.childCount - 1) {
            return currentChildIndex + 1;
        }
        return -1;
    }

    /**
     * Backward counterpart of nextIndex, returning -1 before the first child in plain order.
     */
    private int previousIndex(int currentChildIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getPreviousIndex(currentChildIndex);
        }
        if (currentChildIndex > 0) {
            return currentChildIndex - 1;
        }
        return -1;
    }
}
