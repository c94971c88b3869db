/*
 * Abstract Timeline that hands each window and period query, arguments unchanged, to the timeline
 * given at construction and returns its answer. Subclasses override only the queries whose answers
 * they alter and inherit the rest.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Protected so subclass overrides can consult the original answers.
     */
    protected final Timeline wrapped;

    /**
     * Stored as given. A null here is not rejected and fails only on the first delegated call.
     */
    public ForwardingTimeline(Timeline timeline) {
        this.wrapped = timeline;
    }

    @Override
    public int getFirstWindowIndex(boolean z) {
        return this.wrapped.getFirstWindowIndex(z);
    }

    @Override
    public int getLastWindowIndex(boolean z) {
        return this.wrapped.getLastWindowIndex(z);
    }

    @Override
    public int getNextWindowIndex(int i, int i2, boolean z) {
        return this.wrapped.getNextWindowIndex(i, i2, z);
    }

    @Override
    public int getPreviousWindowIndex(int i, int i2, boolean z) {
        return this.wrapped.getPreviousWindowIndex(i, i2, z);
    }

    @Override
    public int getPeriodCount() {
        return this.wrapped.getPeriodCount();
    }

    @Override
    public int getWindowCount() {
        return this.wrapped.getWindowCount();
    }

    @Override
    public Timeline.Window2 getWindow(int i, Timeline.Window2 window, long j) {
        return this.wrapped.getWindow(i, window, j);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.wrapped.getIndexOfPeriod(obj);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.wrapped.getUidOfPeriod(i);
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        return this.wrapped.getPeriod(i, period, z);
    }
}
