/*
 * Keeps an immutable copy of timed cue events and answers two queries: which cues show at a given
 * time, and where a time falls among all event boundaries. getItems scans the unsorted start/end
 * pairs, while getCount, getIdAt and indexOf work only on the sorted copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CueTimeline implements CueSource {
    private final List<CueEvent> events;
    /**
     * Pairs in event order: slot 2i holds event i's start and 2i+1 its end, so events spanning
     * 0-10 and 5-8 give [0, 10, 5, 8].
     */
    private final long[] startEndTimesUs;
    /**
     * The same values sorted with duplicates kept, e.g. [0, 5, 8, 10], so its length is twice the
     * event count.
     */
    private final long[] sortedTimesUs;

    public CueTimeline(List<CueEvent> events) {
        this.events = Collections.unmodifiableList(new ArrayList<>(events));
        this.startEndTimesUs = new long[(events.size() * 2)];
        for (int i = 0; i < events.size(); i++) {
            CueEvent event = events.get(i);
            this.startEndTimesUs[i * 2] = event.startTimeUs;
            this.startEndTimesUs[(i * 2) + 1] = event.endTimeUs;
        }
        long[] times = this.startEndTimesUs;
        this.sortedTimesUs = Arrays.copyOf(times, times.length);
        Arrays.sort(this.sortedTimesUs);
    }

    private static int compareByStart(CueEvent event1, CueEvent event2) {
        return Long.compare(event1.startTimeUs, event2.startTimeUs);
    }

    public List<Cue> getItems(long timeUs) {
        ArrayList<Cue> cues = new ArrayList<>();
        ArrayList<CueEvent> unsetLineEvents = new ArrayList<>();
        for (int i = 0; i < this.events.size(); i++) {
            long[] times = this.startEndTimesUs;
            // Half-open window: an event from 0 to 10 shows at 0 and at 9 but not at 10.
            if (times[i * 2] <= timeUs && timeUs < times[(i * 2) + 1]) {
                CueEvent event = this.events.get(i);
                // A line of -Float.MAX_VALUE marks the cue as lineless; such cues are held back
                // and added after all the others.
                if (event.cue.line == -3.4028235E38f) {
                    unsetLineEvents.add(event);
                } else {
                    cues.add(event.cue);
                }
            }
        }
        Collections.sort(unsetLineEvents, (event1, event2) -> compareByStart(event1, event2));
        // Cues without a line are stacked upwards in start order
        for (int i2 = 0; i2 < unsetLineEvents.size(); i2++) {
            // Three lineless cues get lines -1, -2 and -3, the earliest start taking -1.
            cues.add(unsetLineEvents.get(i2).cue.buildUpon().setLine((float) (-1 - i2), 1).build());
        }
        return cues;
    }

    public int getCount() {
        return this.sortedTimesUs.length;
    }

    public long getIdAt(int index) {
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < this.sortedTimesUs.length);
        return this.sortedTimesUs[index];
    }

    public int indexOf(long timeUs) {
        int index = MathUtils.binarySearch(this.sortedTimesUs, timeUs, false, false);
        // A search result at or past the end of the sorted times is reported as -1.
        if (index >= this.sortedTimesUs.length) {
            return -1;
        }
        return index;
    }
}
