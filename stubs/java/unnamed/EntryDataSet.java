// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A data set of points with x values.
package unnamed;

import java.util.List;

public abstract class EntryDataSet<T extends ChartEntry> extends BaseDataSet2<T> {
    public EntryDataSet(List<T> entries, String label) {
        super(entries, label);
    }
}
