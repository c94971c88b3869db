/*
 * Base for chart data sets: getCount reports the entry count, and color starts as RGB 255, 187,
 * 115.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

public abstract class ColoredDataSet<T extends ChartEntry>
        extends BaseDataSet2<T> implements CountedCollection<T> {

    protected int color = Color.rgb(255, 187, 115);

    public ColoredDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public int getCount() {
        return getEntryCount();
    }
}
