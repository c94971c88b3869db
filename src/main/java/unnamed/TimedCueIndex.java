/*
 * Indexes cue lists by time. timestamps and cuesByTime are parallel lists, so entry i of one
 * belongs to entry i of the other. getItems and indexOf map a time to a position through MathUtils
 * searches.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class TimedCueIndex implements DataSource4 {
    private final List<List<Cue>> cuesByTime;
    private final List<Long> timestamps;

    public TimedCueIndex(List<List<Cue>> list, List<Long> timestamps) {
        this.cuesByTime = list;
        this.timestamps = timestamps;
    }

    @Override
    public List<Cue> getItems(long timeUs) {
        int index = MathUtils.findFloorIndex(timestamps, timeUs, true, false);
        // A result of -1 means no position was found, which gives an empty list rather than an
        // exception.
        return index == -1 ? Collections.emptyList() : cuesByTime.get(index);
    }

    @Override
    public int getCount() {
        return timestamps.size();
    }

    @Override
    public long getIdAt(int i) {
        // Rejects any i outside 0 to getCount() - 1.
        Preconditions.checkArgument(i >= 0);
        Preconditions.checkArgument(i < timestamps.size());
        return (Long) timestamps.get(i);
    }

    @Override
    public int indexOf(long j) {
        int findCeilIndex = MathUtils.findCeilIndex(timestamps, j, false, false);
        // An index equal to the size means no timestamp qualifies, and that is reported as -1.
        return findCeilIndex >= timestamps.size() ? -1 : findCeilIndex;
    }
}
