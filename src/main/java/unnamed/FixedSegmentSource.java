/*
 * A data source with exactly one entry, id 0, whose items are the given cue list wrapped
 * read-only; getItems returns an empty list for negative ids.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class FixedSegmentSource implements DataSource4 {
    private final List<TextCue> segments;

    public FixedSegmentSource(List<TextCue> list) {
        this.segments = Collections.unmodifiableList(list);
    }

    @Override
    public List<TextCue> getItems(long id) {
        return id >= 0 ? this.segments : Collections.emptyList();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public long getIdAt(int posix) {
        // Position 0 is the only valid one.
        ArgumentChecks.checkArgument(posix == 0);
        return 0;
    }

    @Override
    public int indexOf(long id) {
        return id < 0 ? 0 : -1;
    }
}
