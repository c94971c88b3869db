// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A data set that holds its entries.
package unnamed;

import java.util.List;

public abstract class BaseDataSet2<T extends RenderContext> extends ChartDataSet<T> {
    protected List<T> entries;

    public BaseDataSet2(List<T> entries, String label) {
        super(label);
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }
}
