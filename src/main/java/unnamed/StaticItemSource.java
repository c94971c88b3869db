/*
 * Exposes one fixed list of cues as a source with exactly one entry, whose id is 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A simple item source backed by static data.
 */
final class StaticItemSource implements DataSource4 {

    private final List<Cue> items;

    public StaticItemSource(List<Cue> items) {
        this.items = items;
    }

    @Override
    public List<Cue> getItems(long key) {
        // Negative keys get an empty list, and any key from zero up gets the same stored list.
        return key >= 0 ? items : Collections.emptyList();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public long getIdAt(int position) {
        // Only position 0 exists, matching the count of one, so any other position fails the
        // precondition.
        Preconditions.checkArgument(position == 0);
        return 0;
    }

    @Override
    public int indexOf(long key) {
        return key < 0 ? 0 : -1;
    }

}
