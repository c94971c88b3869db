// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Chart data of line-like data sets.
package unnamed;

public class SeriesCollection<T extends ChartDataSet2<? extends ChartEntry>> extends ChartData<T> {
    public SeriesCollection() {
        super();
    }

    @SafeVarargs
    public SeriesCollection(T... dataSets) {
        super(dataSets);
    }
}
