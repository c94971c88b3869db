/*
 * Presents one fixed list of cues as a source with exactly one entry. The count is 1, the id is 0
 * for any index, getItems returns the same list for any id, and indexOf always reports -1.
 */
package unnamed;

import java.util.List;

final class SingleListSubtitle implements DataSource4 {
    private final List<SubtitleCue> cues;

    public SingleListSubtitle(List<SubtitleCue> cues) {
        this.cues = cues;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public long getIdAt(int i) {
        return 0L;
    }

    @Override
    public List<SubtitleCue> getItems(long j) {
        return this.cues;
    }

    @Override
    public int indexOf(long j) {
        return -1;
    }
}
