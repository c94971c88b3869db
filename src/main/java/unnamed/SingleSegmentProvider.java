/*
 * Exposes one fixed list of cues as a source with a single entry. Every query time returns that
 * same list, with count 1 and id 0.
 */
package unnamed;

import java.util.List;

final class SingleSegmentProvider implements DataSource4 {
    private final List<Cue> segments;

    public SingleSegmentProvider(final List<Cue> items) {
        this.segments = items;
    }

    @Override
    public List<Cue> getItems(long timeUs) {
        return this.segments;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public long getIdAt(int index) {
        return 0L;
    }

    @Override
    public int indexOf(final long time) {
        // Returns -1 for every time, whatever the list holds.
        return -1;
    }
}
